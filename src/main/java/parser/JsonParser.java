package parser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.List;
import java.util.Map;

import json.JsonBuilder;

/**
 * Parses JSON text into a JsonBuilder (an object's members, or an array's elements in items).
 * The tree names it under several packages (base, common, jsonutil) and names (parse, parseObject,
 * parseBuilder).
 */
public final class JsonParser {

    private JsonParser() {
    }

    @SuppressWarnings("unchecked")
    public static JsonBuilder parse(String text) {
        try {
            Object value = JsonBuilder.fromJsonValue(new JSONTokener(text).nextValue());
            if (value instanceof JsonBuilder) {
                return (JsonBuilder) value;
            }
            JsonBuilder builder = new JsonBuilder();
            if (value instanceof List) {
                builder.items.addAll((List<Object>) value);
            }
            return builder;
        } catch (Exception e) {
            throw new IllegalArgumentException("bad json: " + e.getMessage(), e);
        }
    }

    public static JsonBuilder parseObject(String text) {
        return parse(text);
    }

    public static JsonBuilder parseBuilder(String text) {
        return parse(text);
    }

    /** Parses an object into the given type: a Map (its members) or a JsonBuilder. */
    public static Object parseObject(Class<?> type, String text) {
        JsonBuilder builder = parse(text);
        if (Map.class.isAssignableFrom(type)) {
            return builder.map;
        }
        return builder;
    }
}
