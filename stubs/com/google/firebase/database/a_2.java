// Working replacement for the Firebase Realtime Database under the obfuscated name of DataSnapshot:
// b() children, c() key, e() value.
package com.google.firebase.database;

public class a_2 extends DataSnapshot {
    a_2(String key, Object value, boolean byValue, int limitLast) {
        super(key, value, byValue, limitLast);
    }

    public Iterable<a_2> b() {
        return getChildren();
    }

    public String c() {
        return getKey();
    }

    public Object e() {
        return getValue();
    }
}
