package com.facebook.analytics.bridge;

import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;

import org.json.JSONObject;

import util.HandlerUtil;

/**
 * Redeem codes: a code is checked by the game's redeem server, whose address the Java side does not
 * carry; with no server the answer is a failure (result -1) through onUseRedeemCallback.
 */
public class rdm {
    private static final rdm sInstance = new rdm();

    public static rdm getInstance() {
        return sInstance;
    }

    public void URdm(String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("result", -1);
            json.put("error", code == null || code.isEmpty() ? "empty code" : "no redeem server");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String answer = json.toString();
        HandlerUtil.instance.postDelayed(() -> {
            CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
            if (MJSDK.callType == 3 && callbackUnity != null) {
                callbackUnity.onUseRedeemCallback(answer);
            } else {
                LogUtil.logDebug("MJSDK.callbackUnity == null");
            }
        }, 0L);
    }
}
