// Stand-in for Google Play services base: the client handle the Play Games sample helper hands out; it
// carries the activity and whether it is connected (signed in).
package com.google.android.gms.common.api;

import android.app.Activity;

public class GoogleApiClient {
    final Activity activity;
    boolean connected;

    public GoogleApiClient(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
