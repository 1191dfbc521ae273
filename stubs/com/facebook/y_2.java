// Stand-in for the Facebook SDK's Graph response under the second obfuscated name the code uses:
// b() is the error (null on success), c() the JSON body.
package com.facebook;

import org.json.JSONObject;

public class y_2 extends q {
    y_2(FacebookRequestError error, JSONObject jsonObject) {
        super(error, jsonObject);
    }

    public final FacebookRequestError b() {
        return error;
    }

    public final JSONObject c() {
        return jsonObject;
    }
}
