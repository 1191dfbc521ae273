package loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ads.core.AdListener2;

/** The loader AdManager makes for its interstitial and its rewarded ads. */
public final class Loaders extends InterstitialLoader {

    public Loaders(@NonNull ArrayList ads) {
        super(ads);
    }

    public void startInterstitials(@Nullable AdListener2 listener) {
        start(listener);
    }

    public void startRewarded(@Nullable AdListener2 listener) {
        start(listener);
    }
}
