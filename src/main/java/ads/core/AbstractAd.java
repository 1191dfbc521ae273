/*
 * Base for a single ad unit whose numeric state gates loading and showing. checkLoadAd accepts
 * states 0, 3 and 5, sets 1 and posts the subclass's doLoad; states 1, 2 and 4 are answered with
 * errors 111, 112 and 113. show posts a check that needs state 2 and a true isReady, then sets 4
 * and calls doShow. Listener callbacks are delivered on posted runnables, and readyState is a
 * separate flag that markReady sets to 3.
 */
package ads.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.HandlerUtil;

public abstract class AbstractAd extends AdControllerBase {

    @Nullable
    public Object payload;
    @Nullable
    public String errorMessage;
    /**
     * Independent of state: it is 0 from the constructor and becomes 3 only through markReady.
     */
    public int readyState;

    public abstract void doShow(String adTrackId);

    public abstract void doLoad();

    public abstract boolean isReady();

    public abstract void release();

    public AbstractAd(@NonNull String spaceId, @NonNull Activity activity) {
        super(spaceId, activity);
        this.readyState = 0;
    }


    public final void markReady(@Nullable Object payload) {
        this.payload = payload;
        this.readyState = 3;
    }

    /**
     * A state other than 2 is reported straight to onShowFailed with code 114. In state 2 with
     * isReady false, the same code goes through the inherited handleShowError. State 4 is set
     * before doShow, so a checkLoadAd during playback gets error 113.
     */
    private void showAfterCheck(String adTrackId) {
        boolean isInited = 2 == state;
        if (!isInited) {
            AdListener2 listener = this.listener;
            if (listener != null) {
                listener.onShowFailed(
                        this, new AdError2(
                                114, "ads not ready to show"
                        )
                );
            }
            return;
        }

        if (isReady()) {
            this.state = 4;
            doShow(adTrackId);
        } else {
            handleShowError(new AdError2(114, "ads not ready to show"));
        }
    }

    public final void show(final String adTrackId) {
        HandlerUtil.instance.post(new Runnable() {
            public void run() {
                showAfterCheck(adTrackId);
            }
        }, 0);
    }

    private void notifyError(AdError2 adError) {
        AdListener2 listener = this.listener;
        if (listener != null) {
            listener.onError(this.adUnitId, adError);
        }
    }


    private void startLoad() {
        doLoad();
    }

    /**
     * State 1 is set synchronously before the load is posted, so a second call made before doLoad
     * runs is rejected with 111. A state outside 0 to 5 gives 101, and an error is delivered
     * through notifyError keyed by adUnitId rather than the ad object.
     */
    public final void checkLoadAd() {
        AdError2 adError = null;
        int state = this.state;
        if (state != 0) {
            if (state == 1) {
                adError = new AdError2(111, "ad is loading");
            } else if (state == 2) {
                adError = new AdError2(112, "ad already loaded");
            } else if (state != 3) {
                if (state == 4) {
                    adError = new AdError2(113, "ad is playing");
                } else if (state == 5) {

                } else {
                    adError = new AdError2(101, "checkLoadAd unknown error");
                }
            }
        }

        if (adError == null) {
            this.state = 1;
            HandlerUtil.instance.post(new Runnable() {
                public void run() {
                    startLoad();
                }
            }, 0);
        } else {
            final AdError2 adError2 = adError;
            HandlerUtil.instance.post(new Runnable() {
                public void run() {
                    notifyError(adError2);
                }
            }, 0);
        }
    }
}
