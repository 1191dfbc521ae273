package banner;

import loading.LoaderBase;

/** Base of the banner loaders: a loader can be ended. */
public abstract class BannerLoaderBase extends LoaderBase {

    public abstract void destroy();
}
