/*
 * Logs a debug line when an upload task succeeds, after casting the task result to a Firebase
 * Storage TaskSnapshot, which throws if the result is another type.
 */
package app.callbacks;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CrashUploadSuccessListener implements OnSuccessListener {
   public CrashUploadSuccessListener() {
   }

   public final void onSuccess(Object obj) {
      com.google.firebase.storage.UploadTask.TaskSnapshot snapshot = (com.google.firebase.storage.UploadTask.TaskSnapshot) obj;
      LogUtil.logDebug("ulFiEF success");
   }
}
