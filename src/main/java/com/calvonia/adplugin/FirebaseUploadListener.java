package com.calvonia.adplugin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Firebase sign-in before a forced upload of the cloud save: on success it runs the upload step.
 */
class FirebaseUploadListener implements OnCompleteListener<Object> {
    private final String dir;
    private final String filename;
    private final String localName;

    FirebaseUploadListener(String dir, String filename, String localName) {
        this.dir = dir;
        this.filename = filename;
        this.localName = localName;
    }

    @Override
    public void onComplete(Task<Object> task) {
        AdPlugIn.firebaseLoggedIn = task.isSuccessful();
        if (AdPlugIn.firebaseLoggedIn) {
            AdPlugIn.uploadFile2(dir, filename, localName, true);
        }
    }
}
