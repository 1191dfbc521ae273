package app.callbacks;

import com.facebook.analytics.bridge.a_2;

import d7.e_2;
import d7.f_2;

public final class ConsentFailureListener implements f_2.a_2 {
   public final a_2 owner;

   public ConsentFailureListener(a_2 owner) {
      this.owner = owner;
   }

   /**
    * Calls the static a_2 step first, then reports FALSE to the owner.
    */
   public final void onConsentFormLoadFailure(e_2 formError) {
      a_2.updateAdvertiserIdCollection();
      this.owner.setGdprStatus(Boolean.FALSE);
   }
}
