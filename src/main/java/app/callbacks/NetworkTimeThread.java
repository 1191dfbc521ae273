/*
 * Background thread that reads the Date header of an HTTP response and stores it, in seconds, on
 * h_2.getInstance().ntUts. It connects to fallbackUrl instead of primaryUrl when the current
 * activity's locale country is CN. It logs success or failure, and the connection is disconnected
 * in finally whenever it was opened.
 */
package app.callbacks;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.h_2;

import java.net.HttpURLConnection;
import java.net.URL;

public final class NetworkTimeThread extends Thread {
    public final String primaryUrl;
    public final String fallbackUrl;

    public NetworkTimeThread(String primaryUrl, String fallbackUrl) {
        this.primaryUrl = primaryUrl;
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            setName("MJFNT");
            URL url = new URL(primaryUrl);
            if (MJSDK.currentActivity != null
                    && MJSDK.currentActivity.getApplicationContext()
                    .getResources()
                    .getConfiguration()
                    .locale
                    .getCountry()
                    .contentEquals("CN")) {
                // The locale is checked only when an activity exists; without one, primaryUrl is
                // used.
                url = new URL(fallbackUrl);
            }
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // getDate gives milliseconds, or 0 when the header is absent. Dividing by 1000
            // truncates to seconds, so 5500 becomes 5. The field is written twice, so it briefly
            // holds milliseconds.
            h_2.getInstance().ntUts = connection.getDate();
            h_2.getInstance().ntUts /= 1000L;
            LogUtil.logDebug("get net time success!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.logDebug("get net time failed!");
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
