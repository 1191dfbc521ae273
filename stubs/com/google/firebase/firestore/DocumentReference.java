// Working replacement for Cloud Firestore: one document; update(data) merges the fields into it (here also
// when the document does not exist yet). A read from any source reads the one local store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final List<String> parts;

    DocumentReference(FirebaseFirestore db, List<String> parts) {
        this.db = db;
        this.parts = parts;
    }

    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(parts.get(parts.size() - 1), db.read(db.fileOf(parts))));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        try {
            db.write(db.fileOf(parts), (Map<String, Object>) data, false);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public Task<Void> update(Map<String, Object> data) {
        try {
            db.write(db.fileOf(parts), data, true);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
