// Stand-in for the IAB Open Measurement SDK (Display.io build): when an impression counts.
package com.iab.omid.library.displayio.adsession;

public enum ImpressionType {
    VIEWABLE
}
