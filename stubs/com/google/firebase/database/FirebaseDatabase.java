// Working replacement for the Firebase Realtime Database: the whole database is one JSON tree kept in
// <files dir>/firebase/<app>/database/database.json; reads and writes go to that file.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase defaultInstance;

    private final File file;

    FirebaseDatabase(FirebaseApp app) {
        file = new File(app.dataDir("database"), "database.json");
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseDatabase(FirebaseApp.getInstance());
        }
        return defaultInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : (path == null ? "" : path).split("/")) {
            if (!part.isEmpty()) {
                out.append('/').append(part);
            }
        }
        return out.toString();
    }

    // Reads the value at a path: Map / List / Long / Double / Boolean / String, or null when absent.
    synchronized Object read(String path) throws Exception {
        Object node = load();
        for (String part : segments(path)) {
            if (!(node instanceof JSONObject)) {
                return null;
            }
            node = ((JSONObject) node).opt(part);
        }
        return toJava(node);
    }

    synchronized void write(String path, Object value) throws Exception {
        JSONObject root = load();
        List<String> parts = segments(path);
        Object json = toJson(value);
        if (parts.isEmpty()) {
            root = json instanceof JSONObject ? (JSONObject) json : new JSONObject();
        } else {
            JSONObject node = root;
            for (int i = 0; i < parts.size() - 1; i++) {
                Object next = node.opt(parts.get(i));
                if (!(next instanceof JSONObject)) {
                    next = new JSONObject();
                    node.put(parts.get(i), next);
                }
                node = (JSONObject) next;
            }
            String last = parts.get(parts.size() - 1);
            if (json == null) {
                node.remove(last);
            } else {
                node.put(last, json);
            }
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject load() throws Exception {
        if (!file.isFile()) {
            return new JSONObject();
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }

    private static List<String> segments(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    private static Object toJava(Object json) throws Exception {
        if (json == null || json == JSONObject.NULL) {
            return null;
        }
        if (json instanceof JSONObject) {
            JSONObject obj = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, toJava(obj.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long || json instanceof Short || json instanceof Byte) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            double d = ((Number) json).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        return json;
    }

    private static Object toJson(Object value) throws Exception {
        if (value == null) {
            return null;
        }
        if (value instanceof Map) {
            JSONObject obj = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = toJson(e.getValue());
                if (child != null) {
                    obj.put(String.valueOf(e.getKey()), child);
                }
            }
            return obj.length() == 0 ? null : obj;
        }
        if (value instanceof List) {
            JSONObject obj = new JSONObject();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = toJson(list.get(i));
                if (child != null) {
                    obj.put(String.valueOf(i), child);
                }
            }
            return obj.length() == 0 ? null : obj;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        return String.valueOf(value);
    }
}
