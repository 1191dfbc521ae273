// Stand-in for the IAB Open Measurement SDK (Display.io build): the impression event of a session.
package com.iab.omid.library.displayio.adsession;

public class AdEvents {
    private final AdSession session;
    private boolean impressionSent;

    private AdEvents(AdSession session) {
        this.session = session;
    }

    public static AdEvents createAdEvents(AdSession session) {
        if (session == null) {
            throw new IllegalArgumentException("AdSession is null");
        }
        return new AdEvents(session);
    }

    public void impressionOccurred() {
        if (!session.isStarted()) {
            throw new IllegalStateException("AdSession is not started");
        }
        if (!impressionSent) {
            impressionSent = true;
            session.record("impression");
        }
    }
}
