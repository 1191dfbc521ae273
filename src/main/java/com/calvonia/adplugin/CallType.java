package com.calvonia.adplugin;

/**
 * Who hosts the plugin and so receives its callbacks: the native (Cocos) side, the Unity engine or a JS page.
 */
public enum CallType {
    NATIVE(0),
    UNITY(1),
    JS(2),
    DEFAULT(3);

    private final int value;

    CallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
