package bannerloader;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** Loads each banner once (ldt 0); a banner that refreshes itself keeps doing so. */
public final class SimpleBannerLoader extends BannerLoader {

    public SimpleBannerLoader(@NonNull ArrayList banners, boolean preload) {
        super(banners, preload);
    }
}
