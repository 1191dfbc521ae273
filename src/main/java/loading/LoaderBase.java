package loading;

import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the ad loaders. preloadState is the state of the Amazon bid preloader that feeds this
 * loader's ads (0 idle, 1 bidding, 2 bids handed over), shared with that preloader.
 */
public abstract class LoaderBase {
    @Nullable
    public AtomicInteger preloadState;

    /** True while the preloader is still bidding: the first loads wait for its bids. */
    public final boolean isPreloading() {
        AtomicInteger state = preloadState;
        return state != null && state.get() == 1;
    }
}
