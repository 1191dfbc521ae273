/*
 * Handles a failed upload task by printing the stack trace and logging the exception message,
 * appended straight after the fixed prefix with no space.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnFailureListener;

public final class CrashUploadFailureListener implements OnFailureListener {
   public CrashUploadFailureListener() {
   }

   public final void onFailure(@NonNull Exception e) {
      e.printStackTrace();
      LogUtil.logError("ulFiEF failed" + e.getMessage());
   }
}
