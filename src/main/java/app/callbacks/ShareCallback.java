package app.callbacks;

import com.facebook.FacebookException;
import com.facebook.FacebookCallback;
import com.facebook.analytics.bridge.h_2;

public final class ShareCallback implements FacebookCallback {
    public final h_2 handler;

    public ShareCallback(h_2 handler2) { this.handler = handler2; }

    /**
     * Error and cancel share h_2.notifyFacebookShareFailed(); only onSuccess calls h_2.notifyFacebookShareSuccess().
     */
    @Override
    public void onError(FacebookException error) {
        // getClass() throws if handler is null; the calls themselves are static.
        this.handler.getClass();
        h_2.notifyFacebookShareFailed();
    }

    @Override
    public void onCancel() {
        this.handler.getClass();
        h_2.notifyFacebookShareFailed();
    }

    @Override
    public void onSuccess(Object feedback) {
        this.handler.getClass();
        h_2.notifyFacebookShareSuccess();
    }
}
