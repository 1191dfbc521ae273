package app.callbacks;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.Task;

public final class TaskResults {

   /** Records whether the task succeeded. */
   public static void recordSignedIn(Task task, f_2 owner) {
      // Most listeners here call this first, before checking the owner.
      f_2.setSignedIn(owner, Boolean.valueOf(task.isSuccessful()));
   }

   /** f_2's sign-in listeners: the same record as recordSignedIn. */
   public static void handleSignIn(Task task, f_2 owner) {
      recordSignedIn(task, owner);
   }
}
