package util;

/** Checks that a name is a plain file name (no directory part), safe to join to a directory. */
public final class FileNameChecker {

    public static boolean isValid(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            return false;
        }
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0;
    }
}
