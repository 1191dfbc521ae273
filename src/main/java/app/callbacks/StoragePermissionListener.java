/*
 * Dialog click handler that, for any button, asks the current activity for write access to
 * external storage with request code 101. That code comes back to the activity's permission-result
 * callback.
 */
package app.callbacks;

import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.calratec.sdk.base.MJSDK;

public final class StoragePermissionListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface iface, int i) {
        ActivityCompat.requestPermissions(MJSDK.currentActivity, new String[]
                {"android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
    }
}
