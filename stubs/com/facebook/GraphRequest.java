// Stand-in for the Facebook SDK's Graph request, answered by the local Graph replacement
// (GraphStore) on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final String method;
    private final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.method = httpMethod == null ? "GET" : httpMethod.name();
        this.callback = callback;
    }

    /**
     * Returns void, not the SDK's GraphRequestAsyncTask, and GraphStore answers on the main looper
     * with no network call.
     */
    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = GraphStore.handle(accessToken, graphPath, parameters, method);
            if (callback != null) {
                callback.onCompleted(response);
            }
        });
    }
}
