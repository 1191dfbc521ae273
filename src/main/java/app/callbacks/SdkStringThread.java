/*
 * Keeps state.rNtUts as a running clock in seconds until state.exited becomes true. The clock is
 * set from the Date header of HTTP responses and advanced locally between fetches. The
 * comma-separated urls are tried in turn, one per fetch. The fallback URL replaces them on devices
 * whose locale country is CN. Each fetch that returns a header while c_2.getFTS() reads 0 also
 * passes the time and device strings to h_2.nFRNUT.
 */
package app.callbacks;

import android.content.Context;
import android.os.Build;

import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;
import com.facebook.analytics.bridge.c_2;
import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.h_2;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Periodically obtains network time or fallback time.
 */
public final class SdkStringThread extends Thread
{
    public final h_2 state;
    public final String fallback;
    public final String urls;
    public SdkStringThread(final h_2 sS,final String s,final String fb){
        this.state = sS;
        this.urls = s;
        this.fallback = fb;
    }
    @Override
    public final void run() {
        setName("MJRFNT");
        // index is local to the run, so rotation starts again at the first URL for each new
        // thread. An empty urls string splits into one empty entry, which fails and takes the
        // error path.
        int index=0;
        final String[] list = urls.split(",");
        while (!this.state.exited){
            // One second per pass by default. The no-time and failure paths raise it to ten
            // seconds.
            long waitTimeMs=1000;
            HttpURLConnection conn=null;
            try {
                URL url;
                // While pendingCount is non-zero and noTrackFlag is false, no request is made. rNtUts
                // advances one per one-second pass and pendingCount wraps at 60, so a fetch happens
                // about every 60 passes.
                if (0 != this.state.pendingCount && !this.state.noTrackFlag) {
                    this.state.rNtUts++;
                    this.state.pendingCount ++;
                    if (this.state.pendingCount >= 60) {
                        this.state.pendingCount = 0;
                    }
                }else {
                    // The list URL is built before the locale check, so a malformed entry fails
                    // the pass even on CN devices. index still moves past that entry.
                    url = new URL(list[index]);
                    final Context activity = MJSDK.currentActivity;
                    // Devices set to China use the dedicated URL instead of the list
                    if (activity != null && activity.getApplicationContext().getResources().getConfiguration().locale.getCountry().contentEquals("CN")) {
                        url = new URL(fallback);
                    }
                    conn=(HttpURLConnection)url.openConnection();
                    conn.connect();
                    this.state.noTrackFlag=false;

                    ++index;
                    if(index>=list.length){
                        index=0;
                    }

                    // getDate() returns the Date header in milliseconds, or 0 when absent. For
                    // example, 5000123 stores 5000 and moves pendingCount from 0 to 1, which
                    // starts the run of skipped passes.
                    final long n=conn.getDate();
                    if(0L !=n){
                        this.state.rNtUts=n;
                        this.state.rNtUts=this.state.rNtUts/1000;

                        ++this.state.pendingCount;

                        if(0L ==c_2.getFTS()){
                            final long l=System.currentTimeMillis();
                            h_2.nFRNUT(n/1000, Build.BRAND+" "+Build.MODEL, "Android OS "+Build.VERSION.RELEASE+" / API-"+Build.VERSION.SDK_INT+" / "+Build.CPU_ABI);
                            e_2.fiTPE(l, "nFRNUT");
                        }
                        LogUtil.logDebug("real get net time success!");
                    }else {
                        // With no header and no earlier time, nothing is stored and the next try
                        // comes ten seconds later. With an earlier time, the clock advances one
                        // second, as in the skip branch.
                        if(0L ==this.state.rNtUts){
                            if(0L !=this.state.rNtUts){
                                this.state.rNtUts += 10L;
                            }
                            waitTimeMs=10000;
                        }else {
                            ++this.state.rNtUts;
                            ++this.state.pendingCount;
                            if(this.state.pendingCount >=60){
                                this.state.pendingCount =0;
                            }
                        }
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
                LogUtil.logError("real get net time failed!");
                // A failed request also moves on to the next URL. A known clock gains 10 seconds
                // to match the longer wait below.
                ++index;
                if(index>=list.length){
                    index=0;
                }

                if(0L !=this.state.rNtUts){
                    this.state.rNtUts += 10L;
                }
                waitTimeMs= 10000L ;
            }finally {
                if (null != conn) {
                    conn.disconnect();
                }
            }

            try {
                // Interruption only shortens this wait; only exited ends the loop.
                Thread.sleep(waitTimeMs );
            } catch (final InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
