/*
 * Completion listener that only stores the task's success flag on the owner via
 * TaskResults.recordSignedIn; it starts nothing and does not retry on failure.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultListener implements OnCompleteListener<Object> {
   public final f_2 owner;

   public TaskResultListener(f_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, owner);
   }
}
