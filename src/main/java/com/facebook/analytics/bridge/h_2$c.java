package com.facebook.analytics.bridge;

/**
 * Thread started by h_2.TestClick: passes the click time to native code off the calling thread.
 */
public class h_2$c extends Thread {
    @Override
    public void run() {
        super.run();
        h_2.ntestClick(System.currentTimeMillis());
    }
}
