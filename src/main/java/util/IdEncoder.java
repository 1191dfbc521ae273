package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes an id for sending: Base64 of its UTF-8 bytes without line breaks ("" for null). */
public final class IdEncoder {

    private IdEncoder() {
    }

    public static String encode(String id) {
        if (id == null) {
            return "";
        }
        return Base64.encodeToString(id.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
