package views;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.core.AdControllerBase;

/** A banner ad as the bridge sees it: an ad controller with a view to put on screen. */
public abstract class BannerAdView extends AdControllerBase {

    public BannerAdView(@NonNull String adUnitId, @NonNull Activity activity) {
        super(adUnitId, activity);
    }

    @Nullable
    public abstract View getView();
}
