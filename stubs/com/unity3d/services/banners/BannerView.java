// Stand-in for the Unity Ads SDK: a banner View; load answers on the main looper, loaded after initialization, else a failure; a tap reports the click; destroy ends both.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.unity3d.ads.UnityAds;

public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;
    private boolean loaded;

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerClick(BannerView bannerAdView);

        void onBannerLeftApplication(BannerView bannerAdView);
    }

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
        setOnClickListener(v -> {
            if (loaded && listener != null) {
                listener.onBannerClick(this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Unity Ads SDK, which fetches an ad from its servers, this stub makes no request:
     * on the next main-looper turn it loads for any non-empty placement id once Unity Ads is
     * initialized.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!UnityAds.isInitialized()) {
                loaded = false;
                if (listener != null) {
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo("Unity Ads is not initialized", BannerErrorInfo.BannerErrorCode.NATIVE_ERROR));
                }
            } else if (placementId == null || placementId.isEmpty()) {
                loaded = false;
                if (listener != null) {
                    listener.onBannerFailedToLoad(this, new BannerErrorInfo("No placement id", BannerErrorInfo.BannerErrorCode.NO_FILL));
                }
            } else {
                loaded = true;
                if (listener != null) {
                    listener.onBannerLoaded(this);
                }
            }
        });
    }
}
