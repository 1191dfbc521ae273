/*
 * Records the task's success on the owner, then calls f_2.uploadGameFileStatic with the file key,
 * name, remote path and true if the owner's signed-in check passes. Otherwise it starts one
 * anonymous sign-in through the owner's FirebaseAuth and repeats the record and check on that
 * result.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class UploadRetryListener implements OnCompleteListener<Object> {
   public final String fileKey;
   public final f_2 owner;
   public final String fileName;
   public final String remotePath;

   public UploadRetryListener(f_2 owner, String fileKey, String fileName, String remotePath) {
      this.owner = owner;
      this.fileKey = fileKey;
      this.fileName = fileName;
      this.remotePath = remotePath;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         // Passes true as the last argument, as UploadSuccessListener does.
         f_2.uploadGameFileStatic(this.owner, this.fileKey, this.fileName, this.remotePath, true);
      } else {
         // Only one extra attempt: if that check also fails, the upload is dropped without any
         // failure report, unlike UploadFallbackListener.
         f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override public final void onComplete(@NonNull Task<Object> task) {
               TaskResults.recordSignedIn(task, owner);
               if (f_2.getSignedInStatic(owner)) {
                  f_2.uploadGameFileStatic(owner, fileKey, fileName, remotePath, true);
               }
            }
         });
      }
   }
}
