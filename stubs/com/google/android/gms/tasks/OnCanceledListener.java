// Stand-in for the Google Play services Tasks API: listener called when a task is canceled.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
