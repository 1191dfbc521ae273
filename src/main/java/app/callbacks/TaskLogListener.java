/*
 * Records whether the completed task succeeded as the owner's signed-in state through
 * TaskResults.recordSignedIn, with no follow-up call and no retry.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskLogListener implements OnCompleteListener<Object> {
   public final f_2 owner;

   public TaskLogListener(f_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void onComplete(@NonNull Task<Object> task) {
      TaskResults.recordSignedIn(task, owner);
   }
}
