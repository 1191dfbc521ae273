// Working replacement for Cloud Firestore: documents are JSON files under
// <files dir>/firebase/<app>/firestore/<collection>/<document>.json (nested collections as directories).
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    final File root;

    private FirebaseFirestore(FirebaseApp app) {
        root = app.dataDir("firestore");
    }

    public static FirebaseFirestore getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseFirestore db = INSTANCES.get(app.getName());
            if (db == null) {
                db = new FirebaseFirestore(app);
                INSTANCES.put(app.getName(), db);
            }
            return db;
        }
    }

    // A document path has an even number of segments ("collection/document").
    public DocumentReference document(String documentPath) {
        List<String> parts = segments(documentPath);
        if (parts.isEmpty() || parts.size() % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + documentPath + " has " + parts.size());
        }
        return new DocumentReference(this, parts);
    }

    // A collection path has an odd number of segments.
    public CollectionReference collection(String collectionPath) {
        List<String> parts = segments(collectionPath);
        if (parts.size() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + parts.size());
        }
        return new CollectionReference(this, parts);
    }

    static List<String> segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : (path == null ? "" : path).split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    File fileOf(List<String> documentParts) {
        File f = root;
        for (int i = 0; i < documentParts.size() - 1; i++) {
            f = new File(f, documentParts.get(i));
        }
        return new File(f, documentParts.get(documentParts.size() - 1) + ".json");
    }

    synchronized Map<String, Object> read(File file) throws Exception {
        if (!file.isFile()) {
            return null;
        }
        return toMap(new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    synchronized void write(File file, Map<String, Object> data, boolean merge) throws Exception {
        JSONObject out = merge && file.isFile()
                ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        for (Map.Entry<String, Object> e : data.entrySet()) {
            out.put(e.getKey(), JSONObject.wrap(e.getValue()));
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> toMap(JSONObject obj) throws Exception {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJava(obj.get(key)));
        }
        return map;
    }

    private static Object toJava(Object json) throws Exception {
        if (json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        return json;
    }
}
