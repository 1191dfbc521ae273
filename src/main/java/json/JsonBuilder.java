/*
 * Holds an insertion-ordered map of JSON members and renders it through org.json. toJSONObject
 * converts the values recursively: nested builders and Maps become objects, Lists become arrays
 * and null becomes JSONObject.NULL. fromJsonValue does the reverse for a parsed org.json tree. The
 * five map fields alias one map, so a write through any of them shows through all. items is never
 * rendered.
 */
package json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A JSON object as an ordered map. The tree writes into it under several names (map, values, object,
 * json, fields: one map), reads it with getters and renders it with toString/toJsonString/build/toJson.
 * A parsed JSON array keeps its elements in items.
 */
public class JsonBuilder {

    public final Map<String, Object> map;
    public final Map<String, Object> values;
    public final Map<String, Object> object;
    public final Map<String, Object> json;
    public final Map<String, Object> fields;
    public final List<Object> items = new ArrayList<>();

    public JsonBuilder() {
        this(new LinkedHashMap<String, Object>());
    }

    @SuppressWarnings("unchecked")
    public JsonBuilder(Map map) {
        // A given map is used as is, not copied, so the caller and the builder see each other's
        // changes. Null gives a new LinkedHashMap.
        this.map = map != null ? (Map<String, Object>) map : new LinkedHashMap<String, Object>();
        this.values = this.map;
        this.object = this.map;
        this.json = this.map;
        this.fields = this.map;
    }

    /** Puts value under key (the value comes first). */
    public JsonBuilder put(Object value, String key) {
        // With the default LinkedHashMap, a repeated key replaces the value but keeps its first
        // position.
        map.put(key, value);
        return this;
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    public Object get(String key) {
        return map.get(key);
    }

    public Object getValue(String key) {
        return get(key);
    }

    public String getString(String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Numbers are truncated by intValue (2.9 gives 2), and a missing or null value gives 0. Other
     * values are parsed after trim (" 7 " gives 7); "2.5" or "abc" throw NumberFormatException.
     */
    public int getIntValue(String key) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        return Integer.parseInt(String.valueOf(value).trim());
    }

    public int getInt(String key) {
        return getIntValue(key);
    }

    /**
     * Only a nested JsonBuilder is returned; a plain Map or any other value gives null.
     */
    public JsonBuilder getJsonObject(String key) {
        Object value = map.get(key);
        return value instanceof JsonBuilder ? (JsonBuilder) value : null;
    }

    public String toJsonString() {
        return toJSONObject().toString();
    }

    public String build() {
        return toJsonString();
    }

    public String toJson() {
        return toJsonString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }

    private JSONObject toJSONObject() {
        JSONObject out = new JSONObject();
        // Any exception ends the loop and returns the members converted so far. For example, a NaN
        // Double makes JSONObject.put throw.
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                out.put(entry.getKey(), toJsonValue(entry.getValue()));
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    private static Object toJsonValue(Object value) {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof JsonBuilder) {
            return ((JsonBuilder) value).toJSONObject();
        }
        if (value instanceof Map) {
            return new JsonBuilder((Map) value).toJSONObject();
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Strings, numbers, booleans and other values go to org.json unchanged.
        return value;
    }

    /** Builds from parsed org.json values: objects become JsonBuilders, arrays lists. */
    public static Object fromJsonValue(Object value) {
        if (value instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) value;
            JsonBuilder builder = new JsonBuilder();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                builder.map.put(key, fromJsonValue(jsonObject.opt(key)));
            }
            return builder;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.opt(i)));
            }
            return list;
        }
        // A parsed {"a":null} keeps key a with a Java null value, so containsKey("a") is true.
        // Rendering turns it back into JSON null.
        if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }
}
