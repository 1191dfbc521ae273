package com.facebook.analytics.bridge;

import com.calratec.sdk.base.CallBackInterfaceForUnity;
import com.calratec.sdk.base.MJSDK;
import com.calratec.sdk.utils.LogUtil;

import org.json.JSONObject;

import util.HandlerUtil;
import util.PreferenceStore;

/**
 * Leaderboards and the player's values. sOVs keeps values (a JSON object) in the preference file
 * mj_user_values and gOVs answers the asked keys from it. The local, global and friends leaderboards
 * are served by the game's leaderboard server, whose address the Java side does not carry: with no
 * server (or with the leaderboards switched off by sMJLBSs(0)) they answer their callbacks with -1.
 */
public class u_2 {
    private static final u_2 sInstance = new u_2();
    private static final String FILE = "mj_user_values";

    /** Leaderboards on (1) or off (0), as the engine sets it. */
    public int leaderboardState = 1;
    public boolean ready = false;

    public static u_2 getInstance() {
        return sInstance;
    }

    /** The preference store is ready: values can be kept and read from now on. */
    public void initSet() {
        this.ready = true;
    }

    public void sMJLBSs(int state) {
        this.leaderboardState = state;
    }

    /** Keeps the player's values: each member of the JSON object under its name. */
    public static void sOVs(String jsonStr) {
        try {
            JSONObject json = new JSONObject(jsonStr);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                PreferenceStore.getInstance().putString(FILE, key, String.valueOf(json.get(key)));
            }
        } catch (Exception e) {
            LogUtil.logError("sOVs: " + e.getMessage());
        }
    }

    /** Answers the asked values through onGetUserinfoVaules (0 and the values, or -1 before initSet has marked the store ready). */
    public void gOVs(String[] keys) {
        JSONObject json = new JSONObject();
        int code = this.ready ? 0 : -1;
        try {
            if (code == 0 && keys != null) {
                for (String key : keys) {
                    String value = PreferenceStore.getInstance().getString(FILE, key, null);
                    if (value != null) {
                        json.put(key, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final int resultCode = code;
        final String values = json.toString();
        HandlerUtil.instance.postDelayed(() -> {
            CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
            if (MJSDK.callType == 3 && callbackUnity != null) {
                callbackUnity.onGetUserinfoVaules(resultCode, values);
            } else {
                LogUtil.logDebug("MJSDK.callbackUnity == null");
            }
        }, 0L);
    }

    public void gMJLLBd(String[] arr, int type) {
        answerLeaderboard(1, "local");
    }

    public void gMJGLBd(String[] arr, int type) {
        answerLeaderboard(2, "global");
    }

    public void gMJFLBd(String[] arr, int type, String[] ids) {
        answerLeaderboard(3, "friends");
    }

    private void answerLeaderboard(final int which, String board) {
        JSONObject json = new JSONObject();
        try {
            json.put("leaderboard", board);
            json.put("error", this.leaderboardState == 0 ? "leaderboards off" : "no leaderboard server");
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String result = json.toString();
        HandlerUtil.instance.postDelayed(() -> {
            CallBackInterfaceForUnity callbackUnity = MJSDK.callbackUnity;
            if (MJSDK.callType != 3 || callbackUnity == null) {
                LogUtil.logDebug("MJSDK.callbackUnity == null");
                return;
            }
            if (which == 1) {
                callbackUnity.onGetLocalLeaderBoardValues(-1, result);
            } else if (which == 2) {
                callbackUnity.onGetGlobalLeaderBoardValues(-1, result);
            } else {
                callbackUnity.onGetFriendsLeaderBoardValues(-1, result);
            }
        }, 0L);
    }
}
