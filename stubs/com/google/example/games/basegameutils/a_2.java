// Stand-in for the Play Games sample library's utilities under their obfuscated name: a(activity, text) makes
// a simple dialog with the text and an OK button.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public class a_2 {
    public static Dialog a(Activity activity, String text) {
        return new AlertDialog.Builder(activity).setMessage(text).setNeutralButton(android.R.string.ok, null).create();
    }
}
