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
      if (f_2.OooO00o(this.owner)) {
         // Passes false as the last argument, whereas UploadRetryListener and
         // UploadSuccessListener pass true to OooO00o.
         f_2.OooO0O0(this.owner, this.fileKey, this.fileName, this.remotePath, false);
      } else {
         // Only one retry. Unlike the report listeners, a second failed check is handed to OooO0o
         // rather than dropped.
         f_2.OooO0Oo(this.owner).h().addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override public final void onComplete(@NonNull Task<Object> task) {
               TaskResults.recordSignedIn(task, owner);
               if (f_2.OooO00o(owner)) {
                  f_2.OooO0O0(owner, fileKey, fileName, remotePath, false);
               } else {
                  f_2.OooO0o(owner);
               }
            }
         });
      }
   }
}
