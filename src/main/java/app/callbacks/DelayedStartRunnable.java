package app.callbacks;

import com.facebook.analytics.bridge.i_2;
import util.HandlerUtil;
import util.PreferenceStore;

/**
 * Starts the periodic thread once the snapshot is ready, otherwise checks again a second later.
 */
public final class DelayedStartRunnable implements Runnable {
   public final i_2 owner;

   public DelayedStartRunnable(i_2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      i_2 loader = this.owner;
      if (PreferenceStore.getInstance().ready) {
         new PeriodicTaskThread(loader).start();
      } else {
         // A fresh runnable is posted every second with no limit until the snapshot is ready. The
         // thread is started only on that ready pass.
         DelayedStartRunnable retry = new DelayedStartRunnable(loader);
         HandlerUtil.instance.postDelayed(retry, 1000L);
      }

   }
}
