package banner;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import views.BannerAdView;

/** A banner slot: its view, whether an ad has loaded into it, and a load request. */
public abstract class BannerAd extends BannerAdView {

    @Nullable
    public View adView;

    public BannerAd(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
    }

    @Nullable
    @Override
    public View getView() {
        return adView;
    }

    public boolean isLoaded() {
        return state == 2 || state == 4;
    }

    public abstract void load();
}
