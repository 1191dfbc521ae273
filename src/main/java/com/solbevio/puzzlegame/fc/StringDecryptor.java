package com.solbevio.puzzlegame.fc;

import cipher.StringCipher;

/**
 * Decodes the app's encoded strings with a fixed key.
 */
public final class StringDecryptor {
    private static final StringCipher decoder = new StringCipher();

    public static String decrypt(final String string) {
        return decoder.decrypt(string, "TWp6WG8wOSojQC45NQ==");
    }
}
