// Working replacement for Cloud Firestore: a collection. Obfuscated name the code calls: x(field, values) the
// documents whose field holds one of the values.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, List<String> parts) {
        super(db, parts, null, null);
    }

    public DocumentReference document(String documentId) {
        List<String> documentParts = new ArrayList<>(parts);
        documentParts.addAll(FirebaseFirestore.segments(documentId));
        if (documentParts.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference: " + documentId);
        }
        return new DocumentReference(db, documentParts);
    }

    public Query x(String field, List<? extends Object> values) {
        return new Query(db, parts, field, values);
    }
}
