package banner;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.core.AdControllerBase;

/** A banner slot: its view, whether an ad has loaded into it, and a load request. */
public abstract class BannerAd extends AdControllerBase {

    @Nullable
    public View adView;

    public BannerAd(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
    }

    public boolean isLoaded() {
        return state == 2 || state == 4;
    }

    public abstract void load();
}
