// Stand-in for the IAB Open Measurement SDK (Display.io build): who sends an event.
package com.iab.omid.library.displayio.adsession;

public enum Owner {
    NATIVE, JAVASCRIPT, NONE
}
