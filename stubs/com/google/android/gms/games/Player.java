// Stand-in for Google Play Games: the signed-in local player. Obfuscated names the code calls: S2() the
// player id, x() the display name.
package com.google.android.gms.games;

public class Player {
    private final String id;
    private final String name;

    Player(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String S2() {
        return id;
    }

    public String x() {
        return name;
    }

    public String getName() {
        return name;
    }
}
