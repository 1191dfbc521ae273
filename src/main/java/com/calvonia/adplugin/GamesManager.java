/*
 * Connects a host app to Google Play Games. It handles sign-in, reading leaderboard scores,
 * submitting scores, unlocking and incrementing achievements, and opening the leaderboard and
 * achievement screens. init must run first: it stores the Activity, builds the GameHelper that
 * drives user-started sign-in and the Games.Leaderboards/Achievements calls, and seeds the
 * plugin's player id from shared preferences. The score loaders use the last signed-in
 * GoogleSignInAccount with the task-based LeaderboardsClient and turn results into JSON. They pass
 * a code (1 success, 0 failure) and the data to sendResult, which routes it to the native, Unity
 * or JavaScript callback chosen by AdPlugIn.call_type.
 */
package com.calvonia.adplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.example.games.basegameutils.BaseGameUtils;
import com.google.example.games.basegameutils.GameHelper;
import com.calvonia.adplugin.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GamesManager {
    /**
     * Request code for every screen started with startActivityForResult here; this class never
     * compares it on return, since onActivityResult hands all results to the GameHelper.
     */
    private static final int RC_UNUSED = 9002;

    private Activity activity;
    private GameHelper gameHelper;

    /**
     * Set by showLeaderboard while signed out; the sign-in listener clears it on failure, or on
     * success after opening the leaderboard, so a later sign-in does not replay an old request.
     */
    private boolean pendingShowLeaderboard;
    /**
     * Leaderboard id to open after sign-in; read only while pendingShowLeaderboard is true.
     */
    private String pendingLeaderboardId;
    /**
     * Last score per leaderboard id given to submitScore; a new call for the same id overwrites
     * the value, and entries are never removed.
     */
    private Map<String, Integer> pendingScores;
    /**
     * Last amount per achievement id given to incrementAchievement; works the same way as
     * pendingScores.
     */
    private Map<String, Integer> pendingIncrements;
    private String logTag;

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static GamesManager instance = null;

    /**
     * @return Google Play 服務版本是否正常
     */
    private boolean isGoogleAvailable() {
        // Only SUCCESS counts as available, so missing, outdated or disabled Play services all
        // give false; needs activity, which init sets.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    /**
     * Google登入
     */
    private void silentSignIn() {
        //在UI主要程序中呼叫Google登入
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When services are unavailable nothing is attempted and no listener runs, so
                    // the caller gets no signal either way.
                    if (isGoogleAvailable()) {
                        //Google登入設定
                        GoogleSignInOptions signInOption;
                        // Default games sign-in with no extra scopes; silentSignIn shows no UI and
                        // only succeeds for an account that already signed in before.
                        signInOption = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).
                                build();
                        //Google登入與登入成功與否的回應
                        GoogleSignIn.getClient(activity, signInOption).silentSignIn().
                                addOnSuccessListener(activity, new OnSuccessListener<GoogleSignInAccount>() {
                                    @Override
                                    public void onSuccess(GoogleSignInAccount googleSignInAccount) {
                                        Log.d(logTag, StringDecoder.decode(""));
                                        // The player lookup only runs when the plugin has no id
                                        // yet, so a known id is not fetched again on each sign-in.
                                        if (AdPlugIn.getGCUID().isEmpty()) loadStoredPlayerId();
                                    }
                                }).
                                addOnFailureListener(activity, new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        Log.d(logTag, StringDecoder.decode("") + e.getMessage());
                                    }
                                });
                    }
                } catch (Exception e) {
                    // Errors while building the client are printed and dropped; the caller is not
                    // told.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Leaves activity and gameHelper null, so every method that touches them needs init(Activity)
     * first. The maps start empty so the puts in submitScore and incrementAchievement have a
     * target.
     */
    public GamesManager() {
        this.activity = null;
        this.gameHelper = null;
        this.pendingShowLeaderboard = false;
        this.pendingLeaderboardId = "";
        this.pendingScores = new HashMap<>();
        this.pendingIncrements = new HashMap<>();

        // Decoded once here and reused as the tag by the Log calls in this class.
        logTag = StringDecoder.decode("");
    }

    private final String getResourceString(int resId) {
        // Resolves through the current activity's resources; an unknown id throws
        // Resources.NotFoundException.
        return activity.getResources().getString(resId);
    }

    /**
     * 傳送結果
     *
     * @param code 回傳代碼
     * @param data 資料
     */
    private void sendResult(int code, String data) {
        // Exactly one channel is chosen per call from AdPlugIn.call_type; a missing callback or an
        // unknown type only logs, and the result is lost.
        if (AdPlugIn.call_type == CallType.NATIVE) { // 原生呼叫
            AdPlugIn.nativGetGameCenterScores(code, data);
        } else if (AdPlugIn.call_type == CallType.UNITY) { // Unity
            UnityCallback callbackinterface = AdPlugIn.callbackinterfaceforunity;
            if (callbackinterface != null) {
                callbackinterface.onGameCenterScores(code, data);
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (AdPlugIn.call_type == CallType.JS) {
            JsCallback comunityJs = AdPlugIn.callbackinterfaceforjs;
            if (comunityJs != null && AdPlugIn.jssubscribemap != null) {
                // The JS handler name is looked up in the subscription map under a fixed key;
                // without a subscription only a warning is logged and no JS runs.
                String jsmethod = AdPlugIn.jssubscribemap.get(StringDecoder.decode(""));
                if (jsmethod != null) {
                    // JS receives a single string: the numeric code, a decoded separator, then the
                    // data, e.g. 1 followed by the JSON array text.
                    String result = code + StringDecoder.decode("") + data;
                    comunityJs.invokeJs(jsmethod, result);
                } else {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } else {
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * 讀取儲存的GameCenter UserId，並在取得玩家資料後更新儲存值
     */
    private String loadStoredPlayerId() {
        // Returns the stored id right away (empty when none is stored, or on any exception). The
        // player lookup finishes later and only updates the stored value and, on first run, the
        // plugin id.
        try {
            SharedPreferences pref = activity.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
            // Captured before the async lookup, so the check in the success listener compares
            // against the value stored when this call began.
            final String oldId = pref.getString(StringDecoder.decode(""), "");
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).
                    requestScopes(Games.e).
                    build();
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(activity);
            // Proceeds only for a signed-in account that already holds gso's scopes; otherwise no
            // lookup starts and the stored id is returned unchanged.
            if (acct != null && GoogleSignIn.hasPermissions(acct, gso.getScopeArray())) {
                Task<Player> task = Games.getPlayersClient(activity, acct).getCurrentPlayer();
                final SharedPreferences finalPref = pref;
                task.addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player player) {
                        SharedPreferences.Editor editor = finalPref.edit();
                        // The stored value is a decoded prefix followed by the Play player id, and
                        // it replaces any earlier value.
                        String newid = StringDecoder.decode("") + player.getPlayerId();
                        editor.putString(StringDecoder.decode(""), newid);
                        editor.apply();

                        // With nothing stored before, the plugin id is set here; when an id was
                        // stored, init already set the plugin id from this method's return value.
                        if (oldId.isEmpty()) {
                            AdPlugIn.setGCUID(StringDecoder.decode("") + player.getPlayerId());
                        }

                        // 傳TGA Roi一次性的使用者資料
                        JSONObject properties;
                        // Each put that fails returns at once, so setTGARoiUserPropertiesOnce is
                        // reached only when all three fields were added.
                        try {
                            properties = new JSONObject();
                        } catch (Exception e) {
                            return;
                        }

                        try {
                            properties.put(StringDecoder.decode(""), player.getPlayerId());
                        } catch (Exception e) {
                            return;
                        }

                        try {
                            properties.put(StringDecoder.decode(""), player.getDisplayName());
                        } catch (Exception e) {
                            return;
                        }

                        try {
                            properties.put(StringDecoder.decode(""), player.getName());
                            // Any error from the last put or from the send is swallowed.
                            AdPlugIn.setTGARoiUserPropertiesOnce(properties);
                        } catch (Exception e) {

                        }
                    }
                });
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            // Returned before the task completes, so on first run this is "" even if the lookup
            // later succeeds.
            return oldId;
        } catch (Exception e) {
            return "";
        }
    }

    public static GamesManager getInstance() {
        // Creates the instance lazily; init must still be called on it before use.
        if (instance == null) {
            instance = new GamesManager();
        }

        return instance;
    }

    /**
     * 顯示該用戶全部的排行榜
     */
    public void showAllLeaderboards() {
        // When signed out this only starts sign-in; unlike showLeaderboard nothing is queued, so
        // the caller must call again after sign-in.
        if (this.gameHelper.isSignedIn()) {
            activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(this.gameHelper.getApiClient()), RC_UNUSED);
        } else {
            // 沒有登入的狀態下，嘗試登入
            beginSignIn();
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 開始登入，顯示登入畫面。
     */
    public void beginSignIn() {
        // The outcome arrives later through the listener registered in init, not here.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Call into the gameHelper to begin the sign-in process.
                gameHelper.beginUserInitiatedSignIn();
            }
        });
    }

    /**
     * GameHelper所需要的活動結果，主要觸發登入結果。
     */
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Every activity result has to be forwarded here, or the GameHelper cannot finish a
        // sign-in started by beginSignIn.
        this.gameHelper.onActivityResult(requestCode, responseCode, data);
    }

    /**
     * 建立Game Center登入程序。
     *
     * @param activity 目前的Activity
     */
    public void init(Activity activity) {
        this.activity = activity;

        // 建立新的gameHelper
        this.gameHelper = new GameHelper(this.activity, 1);
        // Failure drops any queued leaderboard. Success opens the queued one and then runs
        // silentSignIn, which can fill in the player id.
        this.gameHelper.setup(new GameHelper.GameHelperListener() {

            @Override
            public void onSignInFailed() {
                System.out.println(StringDecoder.decode(""));
                pendingShowLeaderboard = false;
            }

            @Override
            public void onSignInSucceeded() {
                System.out.println(StringDecoder.decode(""));
                if (pendingShowLeaderboard) {
                    GamesManager.this.activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // pendingLeaderboardId is read when this runnable runs on the UI
                            // thread, not when it is posted.
                            GamesManager.this.activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),
                                    pendingLeaderboardId), RC_UNUSED);
                        }
                    });

                    // Cleared after posting, so later sign-ins do not open the same leaderboard
                    // again.
                    pendingShowLeaderboard = false;
                }

                silentSignIn();
            }
        });

        // Zero automatic attempts, so sign-in depends on beginSignIn being called.
        this.gameHelper.setMaxAutoSignInAttempts(0);

        // Seeds the plugin id from preferences; on first run this is "" until the async lookup in
        // loadStoredPlayerId sets it.
        AdPlugIn.setGCUID(loadStoredPlayerId());
    }

    public void loadTopScores(final String leaderboardId) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            // Without an account a silent sign-in is started for later calls and failure is
            // reported right away; the caller has to retry.
            if (account == null) {
                Log.e(logTag, StringDecoder.decode(""));
                silentSignIn();
                sendResult(0, "");
                return;
            }

            // All-time public scores, at most 25 entries; forceReload false lets cached data be
            // returned.
            Games.getLeaderboardsClient(activity, account)
                    .loadTopScores(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC, 25, false)
                    .addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d(logTag, StringDecoder.decode("") + e.getMessage());
                            sendResult(0, "");
                        }
                    })
                    .addOnCanceledListener(activity, new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            Log.d(logTag, StringDecoder.decode(""));
                            sendResult(0, "");
                        }
                    })
                    .addOnSuccessListener(activity, new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                        @Override
                        public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScoresAnnotatedData) {
                            try {
                                JSONArray values = new JSONArray();
                                // Builds one JSON object per entry with raw score, display score
                                // and timestamp in ms, so 3 entries give an array of 3 objects. A
                                // failed put skips only that entry, because the object is added
                                // after its puts.
                                int len = leaderboardScoresAnnotatedData.get().getScores().getCount();
                                for (int i = 0; i < len; i++) {
                                    JSONObject value = new JSONObject();

                                    long date = leaderboardScoresAnnotatedData.get().getScores().get(i).getTimestampMillis();
                                    long scoreValue = leaderboardScoresAnnotatedData.get().getScores().get(i).getRawScore();
                                    String scoreDisplayValue = leaderboardScoresAnnotatedData.get().getScores().get(i).getDisplayScore();

                                    try {
                                        value.put(StringDecoder.decode(""), scoreValue);
                                        value.put(StringDecoder.decode(""), scoreDisplayValue);
                                        value.put(StringDecoder.decode(""), date);
                                        values.put(value);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                Log.d(logTag, StringDecoder.decode("") + leaderboardId);
                                sendResult(1, values.toString());
                                // Released only after every entry has been copied into the JSON.
                                leaderboardScoresAnnotatedData.get().release();
                            } catch (Exception e) {
                                sendResult(0, "");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(0, "");
        }
    }

    public void incrementAchievement(final String achievementId, int amount) {
        // The amount is read back from the map on the UI thread. If two calls for one id run
        // before the first runnable, both send the later amount. When signed out nothing is sent
        // and the value stays in the map.
        pendingIncrements.put(achievementId, amount);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gameHelper.isSignedIn()) {
                    Games.Achievements.increment(gameHelper.getApiClient(),
                            achievementId, pendingIncrements.get(achievementId));
                }
            }
        });
    }

    public void submitScore(final int value, final String leaderboard) {
        // Same pattern as incrementAchievement: the score is read back from pendingScores when the
        // runnable runs, and nothing is sent while signed out.
        pendingScores.put(leaderboard, value);

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gameHelper.isSignedIn()) {
                    Games.Leaderboards.submitScore(gameHelper.getApiClient(),
                            leaderboard, pendingScores.get(leaderboard));
                }
            }
        });
    }

    public void loadPlayerScore(final String leaderboardId) {
        try {
            // Like loadTopScores: with no account, a silent sign-in is started and code 0 is sent
            // at once.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            if (account == null) {
                Log.e(logTag, StringDecoder.decode(""));
                silentSignIn();
                sendResult(0, "");
                return;
            }

            final Task<AnnotatedData<LeaderboardScore>> pendingResult =
                    Games.getLeaderboardsClient(activity, account).
                            loadCurrentPlayerLeaderboardScore(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
            pendingResult.addOnFailureListener(activity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.d(logTag, StringDecoder.decode("") + e.getMessage());
                    sendResult(0, "");
                }
            })
                    .addOnCanceledListener(activity, new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            Log.d(logTag, StringDecoder.decode(""));
                            sendResult(0, "");
                        }
                    }).addOnSuccessListener(activity, new OnSuccessListener<AnnotatedData<LeaderboardScore>>() {
                @Override
                public void onSuccess(AnnotatedData<LeaderboardScore> leaderboardScoreAnnotatedData) {
                    try {
                        // An empty result is reported as code 1 with empty data, unlike failures,
                        // which send code 0, so callers can tell the two apart.
                        if (leaderboardScoreAnnotatedData == null ||
                                leaderboardScoreAnnotatedData.get() == null) {
                            sendResult(1, "");
                            return;
                        }

                        JSONObject value = new JSONObject();

                        long date = leaderboardScoreAnnotatedData.get().getTimestampMillis();
                        long scoreValue = leaderboardScoreAnnotatedData.get().getRawScore();
                        String scoreDisplayValue = leaderboardScoreAnnotatedData.get().getDisplayScore();

                        // If a put fails, the partly filled object is still sent with code 1.
                        try {
                            value.put(StringDecoder.decode(""), scoreValue);
                            value.put(StringDecoder.decode(""), scoreDisplayValue);
                            value.put(StringDecoder.decode(""), date);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.d(logTag, StringDecoder.decode("") + leaderboardId);
                        sendResult(1, value.toString());
                    } catch (Exception e) {
                        sendResult(0, "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(0, "");
        }
    }

    /**
     * Same flow and JSON shape as loadTopScores, but the up to 25 entries form a window around the
     * current player's rank instead of the top.
     */
    public void loadCenteredScores(final String leaderboardId) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
            if (account == null) {
                Log.e(logTag, StringDecoder.decode(""));
                silentSignIn();
                sendResult(0, "");
                return;
            }

            Games.getLeaderboardsClient(activity, account).
                    loadPlayerCenteredScores(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC, 25, false).
                    addOnFailureListener(activity, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d(logTag, StringDecoder.decode("") + e.getMessage());
                            sendResult(0, "");
                        }
                    }).
                    addOnCanceledListener(activity, new OnCanceledListener() {
                        @Override
                        public void onCanceled() {
                            Log.d(logTag, StringDecoder.decode(""));
                            sendResult(0, "");
                        }
                    }).addOnSuccessListener(activity, new OnSuccessListener<AnnotatedData<LeaderboardsClient.LeaderboardScores>>() {
                @Override
                public void onSuccess(AnnotatedData<LeaderboardsClient.LeaderboardScores> leaderboardScoresAnnotatedData) {
                    try {
                        JSONArray values = new JSONArray();
                        int len = leaderboardScoresAnnotatedData.get().getScores().getCount();
                        for (int i = 0; i < len; i++) {
                            JSONObject value = new JSONObject();

                            long date = leaderboardScoresAnnotatedData.get().getScores().get(i).getTimestampMillis();
                            long scoreValue = leaderboardScoresAnnotatedData.get().getScores().get(i).getRawScore();
                            String scoreDisplayValue = leaderboardScoresAnnotatedData.get().getScores().get(i).getDisplayScore();

                            try {
                                value.put(StringDecoder.decode(""), scoreValue);
                                value.put(StringDecoder.decode(""), scoreDisplayValue);
                                value.put(StringDecoder.decode(""), date);
                                values.put(value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        Log.d(logTag, StringDecoder.decode("") + leaderboardId);
                        sendResult(1, values.toString());
                        leaderboardScoresAnnotatedData.get().release();
                    } catch (Exception e) {
                        sendResult(0, "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            sendResult(0, "");
        }
    }

    public void reconnect() {
        // Restarts the GameHelper with the current activity; this is the counterpart of
        // disconnect.
        gameHelper.onStart(activity);
    }

    public void unlockAchievement(final String achievementId) {
        // Runs on the UI thread, and does nothing while signed out; the request is not stored for
        // later.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (gameHelper.isSignedIn()) {
                    Games.Achievements.unlock(gameHelper.getApiClient(), achievementId);
                }
            }
        });
    }

    public void disconnect() {
        // Stops the GameHelper; reconnect starts it again.
        gameHelper.onStop();
        gameHelper.f();
    }

    public void showLeaderboard(final String leaderboardId) {
        // Opens the screen at once when signed in. Otherwise the id is queued and sign-in starts,
        // and the init listener opens it after success.
        if (this.gameHelper.isSignedIn()) {
            activity.startActivityForResult(Games.Leaderboards.
                    getLeaderboardIntent(this.gameHelper.getApiClient(), leaderboardId), RC_UNUSED);
        } else {
            // setup a pending request to display the leaderboards
            // once the user finishes signing in
            this.pendingLeaderboardId = leaderboardId;
            // Set before beginSignIn so the flag is in place when the sign-in listener runs.
            this.pendingShowLeaderboard = true;

            beginSignIn();
        }
    }

    public void showAchievements() {
        // Unlike showLeaderboard, being signed out does not start sign-in; a dialog with the
        // resource text is shown on the UI thread instead.
        if (this.gameHelper.isSignedIn()) {
            activity.startActivityForResult(
                    Games.Achievements.getAchievementsIntent(this.gameHelper.getApiClient()), RC_UNUSED);
        } else {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseGameUtils.makeSimpleDialog(activity, getResourceString(R.string.achievements_not_available)).show();
                }
            });
        }
    }
}
