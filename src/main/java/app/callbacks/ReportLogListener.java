/*
 * Records the completed task's success as the owner's signed-in state, then, if the owner's check
 * passes, passes key and value to f_2.startSaveThreadStatic. A failed check ends here with no
 * retry.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReportLogListener implements OnCompleteListener<Object> {
   public final String key;
   public final f_2 owner;
   public final String value;

   public ReportLogListener(f_2 owner, String key, String value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, this.owner);
      if (f_2.getSignedInStatic(this.owner)) {
         f_2.startSaveThreadStatic(this.owner, this.key, this.value);
      }
   }
}
