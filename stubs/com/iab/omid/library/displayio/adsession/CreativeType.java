// Stand-in for the IAB Open Measurement SDK (Display.io build): the kind of creative.
package com.iab.omid.library.displayio.adsession;

public enum CreativeType {
    HTML_DISPLAY, VIDEO
}
