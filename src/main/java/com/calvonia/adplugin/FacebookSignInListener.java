package com.calvonia.adplugin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Firebase sign-in with the Facebook credential. With two arguments it goes on to read a player's score from the
 * database (else reports the failure); with three it goes on to the cloud-save upload step.
 */
class FacebookSignInListener implements OnCompleteListener<Object> {
    private final String first;
    private final String second;
    private final String third;
    private final boolean upload;

    FacebookSignInListener(String primary, String secondary) {
        this.first = primary;
        this.second = secondary;
        this.third = null;
        this.upload = false;
    }

    FacebookSignInListener(String path, String bucket, String remotePath) {
        this.first = path;
        this.second = bucket;
        this.third = remotePath;
        this.upload = true;
    }

    @Override
    public void onComplete(Task<Object> task) {
        AdPlugIn.firebaseLoggedIn = task.isSuccessful();
        if (upload) {
            if (AdPlugIn.firebaseLoggedIn) {
                AdPlugIn.uploadFile2(first, second, third, false);
            }
        } else if (AdPlugIn.firebaseLoggedIn) {
            AdPlugIn.fetchDatabaseValue(first, second);
        } else {
            AdPlugIn.dispatchStringCallback(second);
        }
    }
}
