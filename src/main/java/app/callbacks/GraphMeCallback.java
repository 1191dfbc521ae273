/*
 * Handles a Facebook Graph response. When there is no error, it copies the id and name fields into
 * the manager, then posts the whole JSON text to e_2.sTaFbUP through HandlerUtil's handler. A
 * response with an error is ignored.
 */
package app.callbacks;

import com.facebook.GraphRequest;
import com.facebook.analytics.bridge.e_2;
import com.facebook.analytics.bridge.h_2;
import com.facebook.GraphResponse;

import org.json.JSONObject;

import util.HandlerUtil;

public final class GraphMeCallback implements GraphRequest.Callback {
    public final h_2 manager;

    public GraphMeCallback(h_2 handler) {
        this.manager = handler;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (response.getError() == null) {
            JSONObject object = response.getJSONObject();
            String uid = object.optString("id");
            // optString returns an empty string for a missing field, so name and uid are never
            // null when stored.
            String name = object.optString("name");
            h_2.setFbUserName(manager, name);
            h_2.setFbUserId(manager, uid);
            HandlerUtil.getHandler()
                    .post(() -> e_2.sTaFbUP(object.toString()));
        }
    }
}
