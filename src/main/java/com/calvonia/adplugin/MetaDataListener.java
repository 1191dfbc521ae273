/*
 * Handles the result of the Firebase sign-in started for a storage metadata query. The outcome
 * goes into AdPlugIn.firebaseLoggedIn, then uploadFileToStorage runs with the three held strings,
 * or notifyMetaDataFailed reports the failure.
 */
package com.calvonia.adplugin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Firebase sign-in before the storage metadata query: on success it queries, else reports the failure.
 */
class MetaDataListener implements OnCompleteListener<Object> {
    private final String filename;
    private final String gamename;
    private final String jdata;

    MetaDataListener(String filename, String gamename, String jdata) {
        this.filename = filename;
        this.gamename = gamename;
        this.jdata = jdata;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Stored before the branch, so the shared flag reflects this sign-in even on the failure
        // path.
        AdPlugIn.firebaseLoggedIn = task.isSuccessful();
        if (AdPlugIn.firebaseLoggedIn) {
            AdPlugIn.uploadFileToStorage(filename, gamename, jdata);
        } else {
            AdPlugIn.notifyMetaDataFailed();
        }
    }
}
