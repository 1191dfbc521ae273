package com.facebook.analytics.bridge;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * App set id failure for h_2.fetchAppSetId: marks the fetch finished without an id.
 */
public class h_2$g implements OnFailureListener {
    @Override
    public void onFailure(Exception e) {
        c_2.setIsGApsID(true);
    }
}
