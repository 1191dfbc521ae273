package com.facebook.analytics.bridge;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * App set id answer for h_2.fetchAppSetId: keeps the id in c_2 and marks the fetch finished.
 */
public class h_2$h implements OnSuccessListener<AppSetIdInfo> {
    @Override
    public void onSuccess(AppSetIdInfo info) {
        c_2.setgApsID(info.getId());
        c_2.setIsGApsID(true);
    }
}
