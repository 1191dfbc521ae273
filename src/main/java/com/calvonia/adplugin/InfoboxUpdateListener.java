/*
 * Completes the Firebase sign-in that comes before an infobox write. It records the outcome in
 * AdPlugIn.firebaseLoggedIn, then either writes jdata under urlPath or fires the infobox callback.
 */
package com.calvonia.adplugin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Firebase sign-in before the infobox write: on success it writes, else reports the failure.
 */
class InfoboxUpdateListener implements OnCompleteListener<Object> {
    private final String urlPath;
    private final String jdata;

    InfoboxUpdateListener(String urlPath, String jdata) {
        this.urlPath = urlPath;
        this.jdata = jdata;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // The flag is set before either branch, so the shared login state matches this attempt
        // when writeToDatabase or the callback runs.
        AdPlugIn.firebaseLoggedIn = task.isSuccessful();
        if (AdPlugIn.firebaseLoggedIn) {
            AdPlugIn.writeToDatabase(urlPath, jdata);
        } else {
            AdPlugIn.dispatchInfoboxCallback();
        }
    }
}
