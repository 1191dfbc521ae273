/*
 * Polls every five seconds on its own thread until a time limit passes, then posts one
 * ReportRunnable to HandlerUtil's handler and keeps polling until three e_2 checks all return
 * true. The limit is limitSeconds, or the h_2.gSAs value when that is positive and reached first.
 */
package app.callbacks;

import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.h_2;
import util.HandlerUtil;

public final class MonitorThread extends Thread {
   public final h_2 owner;
   public final int limitSeconds;

   public MonitorThread(h_2 owner, int limitSeconds) {
      this.owner = owner;
      this.limitSeconds = limitSeconds;
   }

   @Override
   public final void run() {
      super.run();
      this.setName("MJISDK");

      int elapsed = 0;
      boolean reportPosted = false;

      try {
         while (true) {
            Thread.sleep(5000L);
            // 5000 / 1000 is 5, so elapsed counts seconds in steps of 5; a limit of 12 is reached
            // at 15.
            elapsed += 5000 / 1000;

            int configuredLimit = h_2.gSAs();

            // Keep waiting until either limit has been reached.
            if (elapsed < limitSeconds && (configuredLimit <= 0 || elapsed < configuredLimit)) {
               continue;
            }

            // The flag keeps the report to a single post even though polling continues afterwards.
            if (!reportPosted) {
               ReportRunnable reportTask = new ReportRunnable(this.owner);
               HandlerUtil.instance.postDelayed(reportTask, 0L);
               reportPosted = true;
            }

            boolean allReady = e_2.getIsTIS()
                    && e_2.getIsFIES()
                    && e_2.getIsFiIS();
            if (allReady) {
               return;
            }
         }
      } catch (InterruptedException e) {
         // An interrupt during sleep ends the loop and the thread.
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
