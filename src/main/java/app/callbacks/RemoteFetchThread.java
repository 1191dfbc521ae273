/*
 * Background thread that reads the whole response body from url into memory and writes the outcome
 * onto fields of the shared f_2 manager. The buffer is closed and the connection disconnected in
 * finally whenever each was created.
 */
package app.callbacks;

import com.facebook.analytics.bridge.f_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * Stores the body as UTF-8 in manager.cachedUid and stamps manager.lastOpenDate; any failure sets
 * manager.needsRefresh instead.
 */
public final class RemoteFetchThread extends Thread {
    public final f_2 manager;
    public final String url;

    public RemoteFetchThread(f_2 manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        setName("MJGFbDB");
        ByteArrayOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url)
                    .openConnection();
            output = new ByteArrayOutputStream();
            byte[] arrayOfByte = new byte[1024];
            while (true) {
                // read returns -1 at end of stream. Any other count is written as given, so a
                // short final read of 300 bytes copies only those 300 of the 1024-byte buffer.
                int i = connection.getInputStream().read(arrayOfByte);
                if (i == -1) {
                    break;
                }
                output.write(arrayOfByte, 0, i);
            }
            manager.cachedUid = output.toString("UTF-8");
            // lastOpenDate is set only after the body is decoded, so a failed fetch leaves the
            // previous value in place.
            manager.lastOpenDate = new Date();
        } catch (Exception e) {
            manager.needsRefresh = Boolean.TRUE;
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
