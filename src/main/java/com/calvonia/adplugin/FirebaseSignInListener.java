package com.calvonia.adplugin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Firebase sign-in before the need-download check of the cloud save: on success it checks, else reports 2.
 */
class FirebaseSignInListener implements OnCompleteListener<Object> {
    private final String fileKey;
    private final String filePath;

    FirebaseSignInListener(String fileKey, String filePath) {
        this.fileKey = fileKey;
        this.filePath = filePath;
    }

    @Override
    public void onComplete(Task<Object> task) {
        AdPlugIn.firebaseLoggedIn = task.isSuccessful();
        if (AdPlugIn.firebaseLoggedIn) {
            AdPlugIn.uploadFirebaseFile2(fileKey, filePath);
        } else {
            AdPlugIn.dispatchIntCallback(2);
        }
    }
}
