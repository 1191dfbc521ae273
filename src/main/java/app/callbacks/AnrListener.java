/*
 * Reacts to an ANR report from AnrMonitor. It first writes flags and a counter through c_2, then
 * takes one of two paths. When MJSDK.getIsArEt() is true and the memory test passes, it records a
 * report built from a fixed string, restarts BackgroundService, and posts a task that ends the
 * process if h_2.niIARUeEAP() returns true. Otherwise it calls e_2.tgFiTANRDE with an empty
 * string. The manager is read only for its exited and lowMemory flags, and any Exception thrown in
 * the body is printed so the callback still returns normally.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Process;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.other.BackgroundService;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.h_2;

import anr.AnrMonitor;

import watchdog.AnrEvent;

import org.json.JSONObject;

import util.HandlerUtil;

public final class AnrListener implements AnrMonitor.Listener {
    /**
     * Held only so each call can read its exited and lowMemory flags.
     */
    public final h_2 manager;

    public AnrListener(h_2 manager) {
        this.manager = manager;
    }

    @Override
    public void onAnr(AnrEvent anrEvent) {
        // manager.exited skips everything, the counters included.
        if (this.manager.exited) {
            return;
        }
        try {
            // Both c_2 writes happen before any branch, so they persist even if a later step in
            // the report path throws.
            c_2.setSPI("userinfo_local", "happenedANR", 1);
            c_2.addSPI("userinfo_local", "anrCount", 1);
            if (MJSDK.getIsArEt()) {
                // && binds tighter than ||, so manager.lowMemory alone takes this branch whatever
                // the two readings are.
                if (MJSDK.currentActivity != null
                        && h_2.getAvailableMemoryMb(MJSDK.currentActivity.getApplicationContext()) < 99999999
                        && h_2.getTotalMemoryMb() < 99999999
                        || this.manager.lowMemory) {
                    LogUtil.logDebug("onLowMemory");
                    c_2.setSPI("userinfo_local", "anrChecked", 1);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tga_anrusr", new StringBuilder()
                            .append("99999999")
                            .append("m")
                            .toString());
                    // e_2.setTGRUP and e_2.fiSUP run only when casTaP returns false for the same
                    // JSON text.
                    if (!c_2.getInstance().casTaP(jsonObject.toString())) {
                        e_2.setTGRUP(jsonObject.toString());
                        e_2.fiSUP("mt_anrusr", new StringBuilder()
                                .append("99999999")
                                .append("m")
                                .toString());
                    }
                    // The activity is checked again here because the test above can pass on
                    // lowMemory alone while currentActivity is null.
                    if (MJSDK.currentActivity != null) {
                        MJSDK.currentActivity.getApplicationContext()
                                .stopService(new Intent(MJSDK.currentActivity.getApplicationContext(),
                                        BackgroundService.class));
                        MJSDK.currentActivity.getApplicationContext()
                                .startService(new Intent(MJSDK.currentActivity.getApplicationContext(),
                                        BackgroundService.class));
                    }
                    // Posting with a delay of 0 instead of calling inline means the exit check
                    // runs in a later pass of the handler, after this callback has returned.
                    HandlerUtil.instance.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (h_2.niIARUeEAP()) {
                                // System.exit(0) is reached only if killProcess returns.
                                Process.killProcess(Process.myPid());
                                System.exit(0);
                            }
                        }
                    }, 0L);
                    // Returning here keeps the e_2.tgFiTANRDE call for the other path only.
                    return;
                }
            }
            // Reached when MJSDK.getIsArEt() is false or the memory test fails.
            e_2.tgFiTANRDE("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
