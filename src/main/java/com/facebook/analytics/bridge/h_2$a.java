package com.facebook.analytics.bridge;

import com.tenjin.android.Callback;

import org.json.JSONObject;

import java.util.Map;

/**
 * Tenjin deep link answer, asked for by h_2.initTenjin: the link data goes to native code as JSON.
 */
public class h_2$a implements Callback {
    @Override
    public void onSuccess(boolean clickedTenjinLink, boolean isFirstSession, Map<String, String> data) {
        h_2.nTjDLE(new JSONObject(data).toString());
    }
}
