// Stand-in for the Facebook SDK's Graph response: the error (null on success) and the JSON body.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse extends y_2 {
    GraphResponse(FacebookRequestError error, JSONObject jsonObject) {
        super(error, jsonObject);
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
