package loader;

import android.content.Context;

import java.io.File;

/**
 * Loads a native library by name: from the library path first, then from the app's native
 * library dir. A library that can't be found is reported as an exception.
 */
public final class NativeLoader {

    private NativeLoader() {
    }

    public static void loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
            try {
                System.load(file.getAbsolutePath());
            } catch (UnsatisfiedLinkError e2) {
                throw new IllegalStateException("cannot load native library " + name, e2);
            }
        }
    }
}
