package com.facebook.analytics.bridge;

import com.tenjin.android.AttributionInfoCallback;

import org.json.JSONObject;

import java.util.Map;

/**
 * Tenjin attribution answer, asked for by h_2.initTenjin: the attribution data goes to native code
 * as JSON.
 */
public class h_2$b implements AttributionInfoCallback {
    @Override
    public void onSuccess(Map<String, String> data) {
        h_2.nTjAtrCk(new JSONObject(data).toString());
    }
}
