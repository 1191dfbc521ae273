package util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** One-way hash of an id: SHA-256 of its UTF-8 bytes, Base64 without line breaks ("" for null). */
public final class HashUtil {

    private HashUtil() {
    }

    public static String hash(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
