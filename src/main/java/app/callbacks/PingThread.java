/*
 * Sends one GET request to the URL on a background thread; reading the response code forces the
 * request, the body is ignored, and errors are only printed.
 */
package app.callbacks;

import java.net.HttpURLConnection;
import java.net.URL;

public final class PingThread extends Thread {
   public final String url;

   public PingThread(String url) {
      this.url = url;
   }

   public final void run() {
      try {
         this.setName("MJRQIMU");
         URL pingUrl = new URL(this.url);
         HttpURLConnection connection = (HttpURLConnection)pingUrl.openConnection();
         connection.getResponseCode();
         connection.disconnect();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
