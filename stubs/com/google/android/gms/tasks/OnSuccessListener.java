// Stand-in for the Google Play services Tasks API: listener called with the result of a successful task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
