package support;

import com.facebook.FacebookException;
import com.facebook.analytics.bridge.h_2;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

/**
 * Result of the Facebook login started by h_2.MJLgFb: success keeps the user id from the new
 * token, reports the login and asks for the user's name; cancel and error report a failed login.
 */
public final class FacebookLoginCallback implements FacebookCallback {
    public final h_2 bridge;

    public FacebookLoginCallback(h_2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onSuccess(Object result) {
        h_2.setFbUserId(bridge, ((LoginResult) result).getAccessToken().getUserId());
        h_2.dispatchFacebookLoginSuccess(bridge);
        h_2.requestFacebookMe(bridge);
    }

    @Override
    public void onCancel() {
        h_2.dispatchFacebookLoginFailed(bridge);
    }

    @Override
    public void onError(FacebookException error) {
        h_2.dispatchFacebookLoginFailed(bridge);
    }
}
