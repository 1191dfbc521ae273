/*
 * Handles a failed upload by printing the exception's stack trace and logging a fixed error line
 * through LogUtil, with no retry.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener
{
    @Override
    public final void onFailure(@NonNull final Exception ex){
        ex.printStackTrace();
        LogUtil.logError("uploadGameFile failed");
    }
}
