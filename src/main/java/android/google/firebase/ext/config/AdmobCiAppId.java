package android.google.firebase.ext.config;

/**
 * Own config holder for the id the launcher passes to AdPlugIn.setMainActivity. No id ships in the tree, so it is empty.
 */
public final class AdmobCiAppId {

    private static String value = "";

    public static String get() {
        return value;
    }
}
