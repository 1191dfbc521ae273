// Working replacement for the Firebase Realtime Database: a read of one location, optionally ordered by value
// and limited to the last n children. Results arrive on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class Query {
    final FirebaseDatabase database;
    final String path;
    final boolean byValue;
    final int limitLast;

    Query(FirebaseDatabase database, String path, boolean byValue, int limitLast) {
        this.database = database;
        this.path = path;
        this.byValue = byValue;
        this.limitLast = limitLast;
    }

    public Query orderByValue() {
        return new Query(database, path, true, limitLast);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, byValue, limit);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        read(new Result() {
            public void data(DataSnapshot snapshot) {
                listener.onDataChange(snapshot);
            }

            public void error(DatabaseError error) {
                listener.onCancelled(error);
            }
        });
    }

    private interface Result {
        void data(DataSnapshot snapshot);

        void error(DatabaseError error);
    }

    private void read(final Result result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                Object value;
                try {
                    value = database.read(path);
                } catch (Exception e) {
                    result.error(new DatabaseError(e.getMessage()));
                    return;
                }
                String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
                result.data(new DataSnapshot(key, value, byValue, limitLast));
            }
        });
    }
}
