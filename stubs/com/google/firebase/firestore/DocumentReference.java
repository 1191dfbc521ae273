// Working replacement for Cloud Firestore: one document. Obfuscated names the code calls: g() get,
// h(source) get, p(data) set, s(data) set merging into the document.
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

    public Task<DocumentSnapshot> g() {
        return get();
    }

    public Task<DocumentSnapshot> h(Source source) {
        return get();
    }

    public Task<Void> p(Object data) {
        return set(data);
    }

    public Task<Void> s(Map<String, Object> data) {
        try {
            db.write(db.fileOf(parts), data, true);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
