package com.calvonia.adplugin;

/** Takes AdPlugIn's banner off the screen (the banner itself is AdManager's). */
public final class BannerManager {

    private static final BannerManager instance = new BannerManager();

    public static BannerManager getInstance() {
        return instance;
    }

    public void removeBanner() {
        AdManager.getInstance().removeBanner();
    }
}
