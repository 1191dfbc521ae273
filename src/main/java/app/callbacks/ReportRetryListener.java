/*
 * Records the task result on the owner, then either passes key and value to
 * f_2.startSaveThreadStatic or, when the owner's signed-in check fails, starts one anonymous
 * sign-in through the owner's FirebaseAuth and repeats the record and check on its result.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Runs the pending call once signed in, starting another attempt first if the task failed.
 */
public final class ReportRetryListener implements OnCompleteListener<Object> {
   public final String key;
   public final f_2 owner;
   public final String value;

   public ReportRetryListener(f_2 owner, String key, String value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         f_2.startSaveThreadStatic(this.owner, this.key, this.value);
      } else {
         // Only one extra attempt: if that sign-in also leaves the check false, key and value are
         // dropped with no report.
         f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override public final void onComplete(@NonNull Task<Object> task) {
               // The inner listener reads the enclosing instance's fields, so the same key and
               // value are sent.
               TaskResults.recordSignedIn(task, owner);
               if (f_2.getSignedInStatic(owner)) {
                  f_2.startSaveThreadStatic(owner, key, value);
               }
            }
         });
      }
   }
}
