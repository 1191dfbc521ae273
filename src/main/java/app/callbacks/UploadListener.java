/*
 * Completion listener that records the task's success on the owner, then either calls
 * f_2.downloadGameFileStatic with the file key, name and remote path, or reports the failure
 * through f_2.reportDownloadFileFailedNow.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UploadListener implements OnCompleteListener<Object> {
   /**
    * fileKey, fileName and remotePath are passed unchanged, in this order, to
    * downloadGameFileStatic, after the owner.
    */
   public final String fileKey;
   public final String fileName;
   public final String remotePath;
   public final f_2 owner;

   public UploadListener(f_2 owner, String fileKey, String fileName, String remotePath) {
      this.owner = owner;
      this.fileKey = fileKey;
      this.fileName = fileName;
      this.remotePath = remotePath;
   }

   /**
    * Unlike UploadFallbackListener, a failed check goes straight to reportDownloadFileFailedNow without a retry. The
    * upload call passes false.
    */
   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         f_2.downloadGameFileStatic(this.owner, this.fileKey, this.fileName, this.remotePath, false);
      } else {
         f_2.reportDownloadFileFailedNow(this.owner);
      }
   }
}
