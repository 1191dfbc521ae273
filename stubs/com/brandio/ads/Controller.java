// Stand-in for the Display.io SDK: the SDK controller; logError reports an error, kept and logged.
package com.brandio.ads;

import android.util.Log;

import com.brandio.ads.exceptions.ErrorLevel;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private static final Controller INSTANCE = new Controller();
    private final List<String> errors = new ArrayList<>();

    /** The one controller. */
    public static Controller getInstance() {
        return INSTANCE;
    }

    /** Reports an error with its details and level. */
    public void logError(String message, String details, ErrorLevel level) {
        errors.add(level + ": " + message);
        Log.w("com.brandio.ads", level + ": " + message + "\n" + details);
    }
}
