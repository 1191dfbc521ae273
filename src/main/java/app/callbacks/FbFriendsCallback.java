package app.callbacks;

import com.facebook.GraphRequest;
import com.facebook.analytics.bridge.h_2;
import com.facebook.GraphResponse;

/**
 * Answer of the Graph "/{user id}/friends" request made by h_2.gFBUGFd: an error-free response
 * passes its JSON body on as the friends info, an error reports the friends request failed.
 */
public final class FbFriendsCallback implements GraphRequest.Callback {
    public final h_2 bridge;

    public FbFriendsCallback(h_2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (response.getError() == null) {
            h_2.dispatchFriendsSuccess(bridge, response.getJSONObject().toString());
        } else {
            h_2.dispatchFriendsFailed(bridge);
        }
    }
}
