// Stand-in for the Tenjin SDK's attribution info callback.
package com.tenjin.android;

import java.util.Map;

public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> data);
}
