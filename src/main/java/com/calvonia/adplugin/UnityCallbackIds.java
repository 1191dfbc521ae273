package com.calvonia.adplugin;

import java.util.HashSet;
import java.util.Set;

/**
 * The callback ids the engine has subscribed to, in the order it registered them.
 */
public final class UnityCallbackIds {
    private static final Set<Integer> registered = new HashSet<>();

    public static synchronized void register(int id) {
        registered.add(id);
    }
}
