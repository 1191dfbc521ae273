package app.callbacks;

import com.facebook.analytics.bridge.a_2;

import consent.ConsentFormError;
import consent.ConsentFormLoader;

public final class ConsentFailureListener implements ConsentFormLoader.LoadFailureListener {
   public final a_2 owner;

   public ConsentFailureListener(a_2 owner) {
      this.owner = owner;
   }

   /**
    * Calls the static a_2 step first, then reports FALSE to the owner.
    */
   public final void onConsentFormLoadFailure(ConsentFormError formError) {
      a_2.OooO0Oo();
      this.owner.OooO00o(Boolean.FALSE);
   }
}
