/*
 * Polls on a background thread until it can choose a country code, then passes the upper-cased
 * code to h_2.nCkFiT and ends. The code comes from h_2.getNtC() when h_2.getFhC() is 1. Otherwise,
 * or when that code is empty, it comes from the locale of MJSDK.currentActivity. Passes where a
 * polled value reads -1 sleep one second and try again.
 */
package app.callbacks;

import android.content.Context;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.f_2;
import com.facebook.analytics.bridge.h_2;

/**
 * Thread that waits until its preconditions are met, then passes the country code to nCkFiT.
 */
public final class CountryDetectThread extends Thread
{
    @Override
    public final void run() {
        super.run();
        setName("MJCFbT");
        f_2.iFiTCDFF();
        f_2.iFiTGDFF();
        // Both conditions are read again on each pass, so the loop ends once MJSDK.getIsUseFiC()
        // is false and MJSDK.getFiTLS() is empty.
        while (MJSDK.getIsUseFiC() || !MJSDK.getFiTLS().isEmpty()) {
            // A getFFiT() of 1 or a non-empty list goes on to the country step. A 0 ends the
            // thread with no call, and -1 waits a second before testing again.
            if (1 == f_2.getFFiT() || !MJSDK.getFiTLS().isEmpty()) {
            } else {
                if (0 == f_2.getFFiT())
                {
                    break;
                }
                if(-1 == f_2.getFFiT()){
                    try {
                        Thread.sleep(1000L);
                    } catch (final InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                        break;
                    }
                }
                continue;
            }
            if (-1L == h_2.getFhC()) {
                try {
                    Thread.sleep(1000L);
                } catch (final InterruptedException interruptedException2) {
                    interruptedException2.printStackTrace();
                    break;
                }
            } else {
                // A -1 new-user flag ends the thread after the log and a one-second pause, so
                // nCkFiT is never called on this run.
                if (-1 == MJSDK.getIsNeUr()) {
                    try {
                        LogUtil.logError("-1 new user not set, please set!!!");
                        Thread.sleep(1000L);
                    } catch (final InterruptedException interruptedException3) {
                        interruptedException3.printStackTrace();
                    }
                    break;
                }
                String country;
                if (1L == h_2.getFhC()) {
                    country = h_2.getNtC();
                } else {
                    final Context activity = MJSDK.currentActivity;
                    if (null != activity) {
                        country = activity.getApplicationContext().getResources().getConfiguration().locale.getCountry();
                    } else {
                        country = "";
                    }
                }
                // A null or empty code falls back to the activity locale. With no activity the
                // empty string reaches nCkFiT below. For example, getFhC() of 1 with getNtC()
                // returning null and no activity gives nCkFiT("").
                if (null == country || 0 >= country.length()) {
                    final Context activity = MJSDK.currentActivity;
                    if (null != activity) {
                        country = activity.getApplicationContext().getResources().getConfiguration().locale.getCountry();
                        h_2.nCkFiT(country.toUpperCase());
                        break;
                    } else {
                        country = "";
                    }
                }

                h_2.nCkFiT(country.toUpperCase());
                break;
            }
        }
    }
}
