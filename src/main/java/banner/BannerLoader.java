package banner;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * A banner loader with a first delay and a reload interval, both in seconds (the bridge sets them
 * through setBannerShowLoaderInterval).
 */
public abstract class BannerLoader extends bannerloader.BannerLoader {
    public int delay = 0;
    public int interval = 0;

    public BannerLoader(@NonNull ArrayList banners, boolean preload) {
        super(banners, preload);
    }
}
