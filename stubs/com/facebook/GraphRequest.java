// Stand-in for the Facebook SDK's Graph request, answered by the local Graph replacement
// (GraphStore) on the main looper. Callback, e and b_2 are its callback under the real and the two
// obfuscated names the code uses; executeAsync, i and l all send the request.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class GraphRequest {
    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface e {
        void onCompleted(q response);
    }

    public interface b_2 {
        void a(y_2 response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final Bundle parameters;
    private final String method;
    private final Object callback;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
        this(accessToken, graphPath, parameters, httpMethod == null ? "GET" : httpMethod.name(), (Object) callback);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, b_2 callback) {
        this(accessToken, graphPath, parameters, httpMethod == null ? "GET" : httpMethod.name(), (Object) callback);
    }

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, r httpMethod, e callback) {
        this(accessToken, graphPath, parameters, httpMethod == null ? "GET" : httpMethod.name(), (Object) callback);
    }

    private GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, String method, Object callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters;
        this.method = method;
        this.callback = callback;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            GraphResponse response = GraphStore.handle(accessToken, graphPath, parameters, method);
            if (callback instanceof Callback) {
                ((Callback) callback).onCompleted(response);
            } else if (callback instanceof e) {
                ((e) callback).onCompleted(response);
            } else if (callback instanceof b_2) {
                ((b_2) callback).a(response);
            }
        });
    }

    public void i() {
        executeAsync();
    }

    public void l() {
        executeAsync();
    }
}
