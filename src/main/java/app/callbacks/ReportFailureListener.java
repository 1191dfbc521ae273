package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs the pending call once signed in, starting another attempt first if the task failed.
 */
public final class ReportFailureListener implements OnCompleteListener<Object> {
   public final String key;
   public final f_2 owner;
   public final String value;

   public ReportFailureListener(f_2 owner, String key, String value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         // Same flow as ReportRetryListener, but the call is deleteGameFileStaticWithPath. After a failed retry, key and
         // value are dropped without any report.
         f_2.deleteGameFileStaticWithPath(this.owner, this.key, this.value);
      } else {
         f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override public final void onComplete(@NonNull Task<Object> task) {
               TaskResults.recordSignedIn(task, owner);
               if (f_2.getSignedInStatic(owner)) {
                  f_2.deleteGameFileStaticWithPath(owner, key, value);
               }
            }
         });
      }
   }
}
