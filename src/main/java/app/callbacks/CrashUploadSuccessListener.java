package app.callbacks;

import com.calratec.sdk.utils.LogUtil;
import com.google.android.gms.tasks.OnSuccessListener;

public final class CrashUploadSuccessListener implements OnSuccessListener {
   public CrashUploadSuccessListener() {
   }

   /**
    * Logs success only. Nothing is retried or removed after the upload.
    */
   public final void onSuccess(Object obj) {
      com.google.firebase.storage.t_2.b_2 snapshot = (com.google.firebase.storage.t_2.b_2) obj;
      LogUtil.logDebug("ulFiEF success");
   }
}
