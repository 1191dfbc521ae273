package loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import ads.core.AbstractAd;
import ads.core.AdControllerBase;
import ads.core.AdError2;
import ads.core.AdListener2;

import loading.LoaderBase;

import util.HandlerUtil;

/**
 * Loads a list of full-screen ads and shows the first ready one, at most once per interval
 * (milliseconds since the last show). An ad that closed or failed is loaded again; each event goes
 * on to the listener.
 */
public class FullscreenLoader extends LoaderBase {
    @NonNull
    public final ArrayList<AbstractAd> ads;
    public int interval = 0;
    public long lastShowTime = 0;
    @Nullable
    public AdListener2 listener;

    public FullscreenLoader(@NonNull ArrayList ads) {
        this.ads = ads;
    }

    public final void start(@Nullable AdListener2 listener) {
        this.listener = listener;
        for (AbstractAd ad : ads) {
            ad.listener = new AdEvents();
        }
        loadAll();
    }

    private void loadAll() {
        if (isPreloading()) {
            // the Amazon bids are on their way; load when they are in
            HandlerUtil.instance.post(this::loadAll, 1000);
            return;
        }
        for (AbstractAd ad : ads) {
            load(ad);
        }
    }

    private static void load(AbstractAd ad) {
        if (ad.state == 0 || ad.state == 3 || ad.state == 5) {
            ad.checkLoadAd();
        }
    }

    @Nullable
    private AbstractAd readyAd() {
        for (AbstractAd ad : ads) {
            if (ad.state == 2 && ad.isReady()) {
                return ad;
            }
        }
        return null;
    }

    /** Whether an ad is loaded and the given interval (ms) since the last show has passed. */
    public final boolean isReady(int interval) {
        if (readyAd() == null) {
            // ads that failed or closed are asked to load again
            for (AbstractAd ad : ads) {
                load(ad);
            }
            return false;
        }
        return System.currentTimeMillis() - lastShowTime >= interval;
    }

    /** Shows the first ready ad; answers its unit id, or "" when none may show. */
    @NonNull
    public final String show(int interval, String placement) {
        if (!isReady(interval)) {
            return "";
        }
        AbstractAd ad = readyAd();
        lastShowTime = System.currentTimeMillis();
        ad.show(placement);
        return ad.getAdUnitId();
    }

    private final class AdEvents implements AdListener2 {
        @Override
        public void onAdLoaded(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdLoaded(ad);
        }

        @Override
        public void onAdShown(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdShown(ad);
        }

        @Override
        public void onAdOpened(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdOpened(ad);
        }

        @Override
        public void onAdClicked(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdClicked(ad);
        }

        @Override
        public void onAdReady(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdReady(ad);
        }

        @Override
        public void onAdClosed(@NonNull AdControllerBase ad) {
            if (listener != null) listener.onAdClosed(ad);
            load((AbstractAd) ad);
        }

        @Override
        public void onShowFailed(@NonNull AdControllerBase ad, @NonNull AdError2 error) {
            if (listener != null) listener.onShowFailed(ad, error);
        }

        @Override
        public void onError(@NonNull String unitId, @NonNull AdError2 error) {
            if (listener != null) listener.onError(unitId, error);
        }
    }
}
