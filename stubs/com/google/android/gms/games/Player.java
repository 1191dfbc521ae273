// Stand-in for Google Play Games: the signed-in local player.
package com.google.android.gms.games;

public class Player {
    private final String id;
    private final String name;

    Player(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getPlayerId() {
        return id;
    }

    public String getDisplayName() {
        return name;
    }

    public String getName() {
        return name;
    }
}
