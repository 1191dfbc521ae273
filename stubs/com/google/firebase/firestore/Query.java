// Working replacement for Cloud Firestore: the documents of a collection, optionally those whose field holds
// one of the given values. A read from any source reads the one local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseFirestore db;
    final List<String> parts;
    private final String field;
    private final List<? extends Object> values;

    Query(FirebaseFirestore db, List<String> parts, String field, List<? extends Object> values) {
        this.db = db;
        this.parts = parts;
        this.field = field;
        this.values = values;
    }

    public Task<QuerySnapshot> get() {
        try {
            File dir = db.root;
            for (String part : parts) {
                dir = new File(dir, part);
            }
            List<DocumentSnapshot> documents = new ArrayList<>();
            File[] files = dir.listFiles();
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    String name = file.getName();
                    if (!file.isFile() || !name.endsWith(".json")) {
                        continue;
                    }
                    Map<String, Object> data = db.read(file);
                    if (field != null && (data == null || !matches(data.get(field)))) {
                        continue;
                    }
                    documents.add(new DocumentSnapshot(name.substring(0, name.length() - 5), data));
                }
            }
            return Tasks.forResult(new QuerySnapshot(documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private boolean matches(Object value) {
        for (Object wanted : values) {
            if (wanted == null ? value == null : wanted.equals(value) || String.valueOf(wanted).equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    public Task<QuerySnapshot> get(Source source) {
        return get();
    }
}
