/*
 * Abstract base for the rewarded-ad wrappers here: it passes the placement id and activity to
 * AbstractAd and holds a static lock and a static map.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import java.util.HashMap;

import ads.core.AbstractAd;

public abstract class AdBase extends AbstractAd {
    public static final Object lock = new Object();
    public static HashMap cache = new HashMap();

    public AdBase(@NonNull String placementId, @NonNull Activity activity) {
        super(placementId, activity);
    }
}
