/*
 * Common parent for the interstitial wrappers; forwards unit id and activity to AbstractAd.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import ads.core.AbstractAd;

public abstract class AdBase extends AbstractAd {

    public AdBase(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
    }
}
