/*
 * Records the completed task's success on the owner, then, only if the owner's signed-in check
 * passes, calls f_2.uploadGameFileStatic with the file key, name, remote path and true. A failed
 * check ends here, with no retry and no report.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs the pending call when the task leaves the owner signed in.
 */
public final class UploadSuccessListener implements OnCompleteListener<Object> {
   public final f_2 owner;
   /**
    * Handed unchanged, in this order, to uploadGameFileStatic after the owner.
    */
   public final String fileKey;
   public final String fileName;
   public final String remotePath;

   public UploadSuccessListener(f_2 owner, String fileKey, String fileName, String remotePath) {
      this.owner = owner;
      this.fileKey = fileKey;
      this.fileName = fileName;
      this.remotePath = remotePath;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         f_2.uploadGameFileStatic(this.owner, this.fileKey, this.fileName, this.remotePath, true);
      }
   }
}
