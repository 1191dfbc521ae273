// Stand-in for the IAB Open Measurement SDK (Display.io build): why a view may cover the ad.
package com.iab.omid.library.displayio.adsession;

public enum FriendlyObstructionPurpose {
    NOT_VISIBLE, OTHER
}
