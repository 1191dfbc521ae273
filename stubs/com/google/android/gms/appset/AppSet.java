// Stand-in for the Google Play services app set id: a random id made once per app and kept in its preferences.
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet {
    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient(context.getApplicationContext());
    }
}
