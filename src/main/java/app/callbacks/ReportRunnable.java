/*
 * Once posted, logs a debug marker, calls h_2.nISDE and passes its start time and a label to
 * e_2.fiTPE, then runs the owner's delayed init with the current activity's application context.
 * Finally it schedules startDelayedInit five seconds later and calls f_2's iFi.
 */
package app.callbacks;

import android.content.Context;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.f_2;
import com.facebook.analytics.bridge.h_2;
import util.HandlerUtil;

public final class ReportRunnable implements Runnable {
   public final h_2 owner;

   public ReportRunnable(h_2 owner) {
      this.owner = owner;
   }

   /**
    * Only forwards to the owner's startDelayedInit; it is the body of the callback scheduled in
    * run.
    */
   private void pauseMonitor() {
      this.owner.startDelayedInit();
   }

   @Override
   public final void run() {
      LogUtil.logDebug("iiiiii");
      // Taken before nISDE, so fiTPE receives the time at which that call began.
      long startTime = System.currentTimeMillis();
      h_2.nISDE();
      e_2.fiTPE(startTime, "nISDE");
      Context activity = MJSDK.currentActivity;
      // With no current activity the initFacebookDelayed call is skipped, but the delayed call and iFi still
      // run.
      if (activity != null) {
         this.owner.initFacebookDelayed(activity.getApplicationContext(), h_2.neIPsUs());
      }

      Runnable monitor = () -> this.pauseMonitor();
      // Posting returns at once, so iFi below runs before the delayed call.
      HandlerUtil.instance.postDelayed(monitor, 5000L);
      f_2.getInstance().iFi();
   }
}
