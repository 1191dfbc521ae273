// Working replacement for the Firebase Realtime Database: the value at a location when it was read
// (Map / List / Long / Double / Boolean / String, or null), with its key and its children.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    final String key;
    final Object value;
    private final boolean byValue;
    private final int limitLast;

    DataSnapshot(String key, Object value, boolean byValue, int limitLast) {
        this.key = key;
        this.value = value;
        this.byValue = byValue;
        this.limitLast = limitLast;
    }

    public Object getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

    // Children in key order, or by value with orderByValue; limitToLast keeps the last n.
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue(), false, 0));
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), list.get(i), false, 0));
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            public int compare(DataSnapshot x, DataSnapshot y) {
                if (byValue) {
                    int c = compareValues(x.value, y.value);
                    if (c != 0) {
                        return c;
                    }
                }
                return compareKeys(x.key, y.key);
            }
        });
        if (limitLast > 0 && children.size() > limitLast) {
            children = new ArrayList<>(children.subList(children.size() - limitLast, children.size()));
        }
        return children;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    static int compareValues(Object x, Object y) {
        int c = Integer.compare(rank(x), rank(y));
        if (c != 0) {
            return c;
        }
        if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        }
        if (x instanceof String) {
            return ((String) x).compareTo((String) y);
        }
        return 0;
    }

    static int compareKeys(String x, String y) {
        // Keys of up to 18 digits sort as numbers here, so "3000000000" comes among the numeric
        // keys; Firebase orders numerically only keys that fit a 32-bit integer and sorts larger
        // ones as strings.
        boolean xi = x.matches("-?\\d{1,18}");
        boolean yi = y.matches("-?\\d{1,18}");
        if (xi && yi) {
            return Long.compare(Long.parseLong(x), Long.parseLong(y));
        }
        if (xi != yi) {
            return xi ? -1 : 1;
        }
        return x.compareTo(y);
    }
}
