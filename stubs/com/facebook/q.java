// Stand-in for the Facebook SDK's Graph response under the obfuscated name the code uses:
// g() is the error (null on success), h() the JSON body. y_2 and GraphResponse are the same
// response under their other names.
package com.facebook;

import org.json.JSONObject;

public class q {
    final FacebookRequestError error;
    final JSONObject jsonObject;

    q(FacebookRequestError error, JSONObject jsonObject) {
        this.error = error;
        this.jsonObject = jsonObject;
    }

    public final FacebookRequestError g() {
        return error;
    }

    public final JSONObject h() {
        return jsonObject;
    }
}
