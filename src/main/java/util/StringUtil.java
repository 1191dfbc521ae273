/*
 * Both checks accept null and treat it as empty.
 */
package util;

/** Empty and blank checks for strings. */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(CharSequence s) {
        // trim removes each character at or below U+0020, so a string of only tabs counts as
        // blank.
        return s == null || s.toString().trim().isEmpty();
    }
}
