/*
 * On a failed download task, prints the stack trace, logs an error and reports the failure through
 * the static f_2.reportDownloadFileFailed with argument 0.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnFailureListener;

public final class DownloadFailureListener implements OnFailureListener {
   public final f_2 owner;

   public DownloadFailureListener(f_2 owner) {
      this.owner = owner;
   }

   public final void onFailure(@NonNull Exception e) {
      e.printStackTrace();
      LogUtil.logError("downloadGameFile failed");
      f_2.reportDownloadFileFailed(0);
   }
}
