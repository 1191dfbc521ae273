// Shared by the analytics SDK stand-ins: keeps the recorded calls in memory, in order, and appends each as one
// JSON line to <files dir>/<file name> once a context is known, so tests can read them back.
package standin;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class EventRecord {
    private final String fileName;
    private final List<String> lines = new ArrayList<>();
    private File file;

    public EventRecord(String fileName) {
        this.fileName = fileName;
    }

    public synchronized void attach(Context context) {
        if (file == null && context != null && context.getFilesDir() != null) {
            file = new File(context.getFilesDir(), fileName);
        }
    }

    public synchronized void add(String kind, String name, Object data) {
        JSONObject line = new JSONObject();
        try {
            line.put("kind", kind);
            line.put("name", name);
            line.put("data", data == null ? JSONObject.NULL : data);
            line.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        lines.add(line.toString());
        if (file != null) {
            try (FileWriter out = new FileWriter(file, true)) {
                out.write(line.toString());
                out.write(10);
            } catch (IOException e) {
                // the in-memory record still holds the line
            }
        }
    }

    public synchronized String[] all() {
        return lines.toArray(new String[0]);
    }
}
