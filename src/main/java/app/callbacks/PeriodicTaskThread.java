package app.callbacks;

import util.HandlerUtil;

import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.i_2;

/**
 * Periodically posts a pThR call, sooner when a quick repeat was requested.
 */
public final class PeriodicTaskThread extends Thread
{
    public final i_2 state;
    public PeriodicTaskThread(final i_2 sToFT) {
        super();
        this.state = sToFT;
    }
    @Override
    public final void run() {
        super.run();
        setName("MJPh");
        i_2.nIPT();
        while (true) {
            // pThR runs on the handler's thread, not this one, and its duration is passed to
            // fiTPE.
            HandlerUtil.instance.postDelayed(() -> {
                final long l = System.currentTimeMillis();
                i_2.pThR();
                e_2.fiTPE(l, "pThR");
            }, 0L);
            try {
                // A set quickCheck gives one 10-second gap and is then cleared; otherwise calls are
                // 120 seconds apart. The loop never exits.
                if(this.state.quickCheck){
                    this.state.quickCheck=false;
                    Thread.sleep(10000L);
                }else {
                    Thread.sleep(120000L);
                }
            } catch (final InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        }
    }
}
