// Stand-in for the Facebook SDK's Graph response: the error (null on success) and the JSON body.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final FacebookRequestError error;
    private final JSONObject jsonObject;

    GraphResponse(FacebookRequestError error, JSONObject jsonObject) {
        this.error = error;
        this.jsonObject = jsonObject;
    }

    public final FacebookRequestError getError() {
        return error;
    }

    public final JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: error: " + error + ", body: " + jsonObject + "}";
    }
}
