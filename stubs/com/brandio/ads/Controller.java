// Stand-in for the Display.io SDK (members under the short names the code calls): the SDK controller; P reports an error, kept and logged.
package com.brandio.ads;

import android.util.Log;

import com.brandio.ads.exceptions.ErrorLevel;

import java.util.ArrayList;
import java.util.List;

public class Controller {
    private static final Controller INSTANCE = new Controller();
    private final List<String> errors = new ArrayList<>();

    /** The one controller. */
    public static Controller E() {
        return INSTANCE;
    }

    /** Reports an error with its details and level. */
    public void P(String message, String details, ErrorLevel level) {
        errors.add(level + ": " + message);
        Log.w("com.brandio.ads", level + ": " + message + "\n" + details);
    }
}
