package support;

import com.facebook.FacebookException;
import com.facebook.analytics.bridge.h_2;
import com.facebook.FacebookCallback;

/**
 * Result of the publish permission request started by h_2.rqPshPs: success reports the permission
 * granted, cancel and error report it failed.
 */
public final class FacebookPublishCallback implements FacebookCallback {
    public final h_2 bridge;

    public FacebookPublishCallback(h_2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(Object result) {
        h_2.notifyFacebookPublishSuccess();
    }

    @Override
    public void onCancel() {
        h_2.notifyFacebookPublishFailed();
    }

    @Override
    public void onError(FacebookException error) {
        h_2.notifyFacebookPublishFailed();
    }
}
