package app.callbacks;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.Task;

public final class TaskResults {

   /** Records whether the task succeeded. */
   public static void recordSignedIn(Task task, f_2 owner) {
      // Most listeners here call this first, before checking the owner.
      f_2.OooO00o(owner, Boolean.valueOf(task.isSuccessful()));
   }
}
