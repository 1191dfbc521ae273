package com.facebook.analytics.bridge;

import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;

import org.json.JSONObject;

import util.HandlerUtil;

/**
 * Live events (activities with a rank): join, time and rank, score upload, rank reward claim. They
 * are served by the game's event server, whose address the Java side does not carry (it would come
 * with the native library): with no server every request answers its callback with -1.
 */
public class ar {
    private static final ar sInstance = new ar();

    public static ar getInstance() {
        return sInstance;
    }

    public void JAc(String token) {
        request("join", token, 1);
    }

    public void GATAR() {
        request("timeAndRank", "", 2);
    }

    public void AUdSc(String token, int code) {
        request("uploadScore", token + ":" + code, 3);
    }

    public void CmRd() {
        request("claimReward", "", 4);
    }

    /** Tells the event server of a payment made in the event; there is no answer to send. */
    public void AMdPy(String token) {
        LogUtil.logDebug("ar.AMdPy: no event server, nothing sent");
    }

    private void request(final String action, final String value, final int which) {
        LogUtil.logDebug("ar: " + action + " " + value + ": no event server");
        final String result = error(action, "no event server");
        HandlerUtil.instance.postDelayed(() -> {
            CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
            if (MJSDK.callType != 3 || callbackUnity == null) {
                LogUtil.logDebug("MJSDK.callbackUnity == null");
                return;
            }
            if (which == 1) {
                callbackUnity.onJoinActiveCallback(-1, result);
            } else if (which == 2) {
                callbackUnity.onGetActiveTimeAndRankCallback(-1, result);
            } else if (which == 3) {
                callbackUnity.onActiveUploadScoreCallback(-1, result);
            } else {
                callbackUnity.onActiveRankClaimRewardCallback(-1, result);
            }
        }, 0L);
    }

    private static String error(String action, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("action", action);
            json.put("error", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
