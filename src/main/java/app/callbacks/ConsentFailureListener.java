/*
 * When the consent form fails to load, calls a_2.updateAdvertiserIdCollection and then sets the
 * owner's GDPR status to false; the form error itself is ignored.
 */
package app.callbacks;

import com.facebook.analytics.bridge.a_2;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
   public final a_2 owner;

   public ConsentFailureListener(a_2 owner) {
      this.owner = owner;
   }

   public final void onConsentFormLoadFailure(FormError formError) {
      a_2.updateAdvertiserIdCollection();
      this.owner.setGdprStatus(Boolean.FALSE);
   }
}
