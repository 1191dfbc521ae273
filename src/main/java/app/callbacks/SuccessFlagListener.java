/*
 * Unlike the other listeners, it writes the flag with f_2.setSignedIn directly and branches on
 * task.isSuccessful rather than getSignedInStatic, and runs no follow-up call; its retry is one
 * anonymous sign-in through the owner's FirebaseAuth.
 */
package app.callbacks;

import androidx.annotation.NonNull;

import com.facebook.analytics.bridge.f_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Records whether the task succeeded; on failure it starts another attempt and records that result too.
 */
public final class SuccessFlagListener implements OnCompleteListener<Object> {
   public final f_2 owner;

   public SuccessFlagListener(f_2 owner) {
      this.owner = owner;
   }

   public final void onComplete(@NonNull Task<Object> task) {
      // Same effect as TaskResults.recordSignedIn.
      f_2.setSignedIn(this.owner, Boolean.valueOf(task.isSuccessful()));
      if (!task.isSuccessful()) {
         // The retry result is recorded but not acted on, so a second failure just stores false.
         f_2.getFirebaseAuth(this.owner).signInAnonymously().addOnCompleteListener(new OnCompleteListener<Object>() {
            @Override public final void onComplete(@NonNull Task<Object> task) {
               TaskResults.recordSignedIn(task, owner);
            }
         });
      }
   }
}
