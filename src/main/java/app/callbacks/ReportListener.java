package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Records the task result, then sends key and value through startSaveThreadStatic only if the owner's check
 * passes. There is no retry.
 */
public final class ReportListener implements OnCompleteListener<Object> {
   public final String key;
   public final f_2 owner;
   public final String value;

   public ReportListener(f_2 owner, String key, String value) {
      this.owner = owner;
      this.key = key;
      this.value = value;
   }

   @Override
   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, owner);
      if (f_2.getSignedInStatic(this.owner)) {
         f_2.startSaveThreadStatic(this.owner, key, value);
      }
   }
}
