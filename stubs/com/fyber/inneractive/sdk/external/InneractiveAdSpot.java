// Stand-in for the Fyber Marketplace (Inneractive) SDK: an ad spot; requestAd answers on the main looper, an ad after initialization, else a failure; isReady holds from then until the ad is shown or the spot destroyed.
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InneractiveAdSpot {
    static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final List<InneractiveUnitController> unitControllers = new ArrayList<>();
    private RequestListener requestListener;
    boolean ready;

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController controller) {
        unitControllers.add(controller);
        controller.spot = this;
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }

    /**
     * Answers from initialization and input alone, with no network fetch, so the no-fill and
     * connection failures the SDK can report never happen here.
     */
    public void requestAd(final InneractiveAdRequest request) {
        HANDLER.post(() -> {
            InneractiveErrorCode error = null;
            if (!InneractiveAdManager.initialized) {
                error = InneractiveErrorCode.SDK_NOT_INITIALIZED;
            } else if (request == null || request.spotId == null || request.spotId.isEmpty() || unitControllers.isEmpty()) {
                error = InneractiveErrorCode.INVALID_INPUT;
            }
            ready = error == null;
            if (requestListener == null) {
                return;
            }
            if (error == null) {
                requestListener.onInneractiveSuccessfulAdRequest(this);
            } else {
                requestListener.onInneractiveFailedAdRequest(this, error);
            }
        });
    }

    public void destroy() {
        ready = false;
        requestListener = null;
    }

    public boolean isReady() {
        return ready;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return unitControllers.isEmpty() ? null : unitControllers.get(0);
    }
}
