package com.solbevio.puzzlegame.fc;

/**
 * Decoder for the app's hidden strings. The encoded texts are not in the tree, so it hands the string back as it stands.
 */
public final class StringCipher {

    public static String decode(String string) {
        return string;
    }
}
