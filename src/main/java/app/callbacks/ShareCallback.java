/*
 * Maps the three outcomes of a Facebook share to two static notifications on h_2. The stored
 * handler field is not read by any of the three callbacks.
 */
package app.callbacks;

import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.analytics.bridge.h_2;

public final class ShareCallback implements FacebookCallback {
    public final h_2 handler;

    public ShareCallback(h_2 handler) { this.handler = handler; }

    /**
     * Error and cancel share h_2.notifyFacebookShareFailed(); only onSuccess calls h_2.notifyFacebookShareSuccess().
     */
    @Override
    public void onError(FacebookException error) {
        h_2.notifyFacebookShareFailed();
    }

    @Override
    public void onCancel() {
        h_2.notifyFacebookShareFailed();
    }

    @Override
    public void onSuccess(Object feedback) {
        h_2.notifyFacebookShareSuccess();
    }
}
