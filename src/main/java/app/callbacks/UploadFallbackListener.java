package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs the pending call once signed in; if a second attempt also fails, reports the failure.
 */
public final class UploadFallbackListener implements OnCompleteListener<Object> {
   public final f_2 owner;
   public final String fileKey;
   public final String fileName;
   public final String remotePath;

   public UploadFallbackListener(f_2 owner, String fileKey, String fileName, String remotePath) {
      this.owner = owner;
      this.fileKey = fileKey;
      this.fileName = fileName;
      this.remotePath = remotePath;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         // Passes false as the last argument, whereas UploadRetryListener and
         // UploadSuccessListener pass true to uploadGameFileStatic.
         f_2.downloadGameFileStatic(this.owner, this.fileKey, this.fileName, this.remotePath, false);
      } else {
         // Only one retry. Unlike the report listeners, a second failed check is handed to reportDownloadFileFailedNow
         // rather than dropped.
         f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override public final void onComplete(@NonNull Task<Object> task) {
               TaskResults.recordSignedIn(task, owner);
               if (f_2.getSignedInStatic(owner)) {
                  f_2.downloadGameFileStatic(owner, fileKey, fileName, remotePath, false);
               } else {
                  f_2.reportDownloadFileFailedNow(owner);
               }
            }
         });
      }
   }
}
