package preload;

import androidx.annotation.NonNull;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

import banner.MaxBanner;

import util.HandlerUtil;

/**
 * The Amazon preloader of the MAX banners: each banner's next load carries a bid. With an interval
 * (seconds) it bids again after each interval.
 */
public final class BannerPreloader extends AdPreloader {
    public int interval = 0;

    public BannerPreloader(@NonNull ArrayList banners, @NonNull ArrayList slots) {
        super(banners, slots);
    }

    @Override
    public void start() {
        super.start();
        if (interval > 0) {
            HandlerUtil.instance.post(this::start, interval * 1000L);
        }
    }

    @Override
    public void handOver(@NonNull Object ad, @NonNull DTBAdResponse bid) {
        if (ad instanceof MaxBanner) {
            ((MaxBanner) ad).maxAdView.setLocalExtraParameter("amazon_ad_response", bid);
        }
    }
}
