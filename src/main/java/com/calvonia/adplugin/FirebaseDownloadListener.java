package com.calvonia.adplugin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Firebase sign-in before a forced download of the cloud save: on success it reads the metadata and downloads, else reports the failure.
 */
class FirebaseDownloadListener implements OnCompleteListener<Object> {
    private final String dir;
    private final String filename;
    private final String localName;

    FirebaseDownloadListener(String dir, String filename, String localName) {
        this.dir = dir;
        this.filename = filename;
        this.localName = localName;
    }

    @Override
    public void onComplete(Task<Object> task) {
        AdPlugIn.firebaseLoggedIn = task.isSuccessful();
        if (AdPlugIn.firebaseLoggedIn) {
            AdPlugIn.uploadFile(dir, filename, localName, true);
        } else {
            AdPlugIn.onFirebaseDownloadFailed(0);
        }
    }
}
