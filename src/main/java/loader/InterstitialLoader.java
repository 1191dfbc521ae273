package loader;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/** The interstitial loader: a FullscreenLoader (the bridge names it by this type). */
public class InterstitialLoader extends FullscreenLoader {

    public InterstitialLoader(@NonNull ArrayList ads) {
        super(ads);
    }
}
