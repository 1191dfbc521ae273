/*
 * Connects the engine to Google Play Games. init builds a GameHelper whose listener sets signedIn,
 * and the achievement, leaderboard and score calls check both signedIn and the activity held in
 * activityRef. When signed in, the screens open through startActivityForResult; when signed out, a
 * GcAuthRunnable is posted to the UI thread to start sign-in instead. Score look-ups go through
 * the LeaderboardsClient of the last signed-in account and hand a JSON result to the engine
 * callback. init must run first, because gameHelper stays null until then and signIn,
 * onActivityResult and onResume do nothing without it.
 */
package gamecenter;

import android.app.Activity;
import android.content.Intent;

import com.calratec.sdk.base.MJSDK;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.example.games.basegameutils.GameHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play Games for the bridge (h_2): sign-in through the GameHelper, achievements and leaderboards.
 * signedIn follows the GameHelper's sign-in result; activityRef is the activity given to init.
 */
public class GameCenter {
    /**
     * Request code passed when opening the achievement and leaderboard screens.
     */
    private static final int RC_UNUSED = 9002;
    private static GameCenter instance = null;

    /**
     * Starts out empty, so get() gives null before init. The screens then return at once and the
     * score look-ups report -1.
     */
    public WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * Written only by the GameHelper listener, so it stays false until a sign-in succeeds.
     */
    public boolean signedIn = false;
    public GameHelper gameHelper = null;

    public static GameCenter getInstance() {
        if (instance == null) {
            instance = new GameCenter();
        }
        return instance;
    }

    public void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
        gameHelper = new GameHelper(activity, 1);
        gameHelper.setup(new GameHelper.GameHelperListener() {
            @Override
            public void onSignInFailed() {
                signedIn = false;
            }

            @Override
            public void onSignInSucceeded() {
                signedIn = true;
            }
        });
        // No automatic sign-in: the engine asks for it (h_2.gcahLP).
        gameHelper.setMaxAutoSignInAttempts(0);
    }

    public void signIn() {
        if (gameHelper != null) {
            gameHelper.beginUserInitiatedSignIn();
        }
    }

    /**
     * Only the request code and the intent are forwarded; the result code handed to the GameHelper
     * is always Activity.RESULT_OK.
     */
    public void onActivityResult(int requestCode, Intent intent) {
        if (gameHelper != null) {
            gameHelper.onActivityResult(requestCode, Activity.RESULT_OK, intent);
        }
    }

    public void onResume() {
        // Picks up an account signed in earlier with the games scope.
        Activity activity = activityRef.get();
        if (gameHelper != null && activity != null) {
            gameHelper.onStart(activity);
        }
    }

    public void showAchievements() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // While signed out, this starts sign-in instead of the screen, and nothing reopens the
        // screen afterwards, so the caller has to ask again.
        if (signedIn) {
            activity.startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()), RC_UNUSED);
        } else {
            activity.runOnUiThread(new GcAuthRunnable(this));
        }
    }

    public void showLeaderboards() {
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        if (signedIn) {
            activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(gameHelper.getApiClient()), RC_UNUSED);
        } else {
            activity.runOnUiThread(new GcAuthRunnable(this));
        }
    }

    // Score look-ups for the engine (MJSDK gGCPCSc, gGCTSc, gPySc); the result goes to
    // onGetGameCenterScoresListener: 0 and a JSON list of {playerId, score} on success, -1 otherwise.
    public void fetchPlayerScore(String leaderboardId) {
        final Activity activity = activityRef.get();
        // Both checks are needed: signedIn comes from the GameHelper, while the client below needs
        // a GoogleSignIn account.
        final GoogleSignInAccount account = activity == null ? null : GoogleSignIn.getLastSignedInAccount(activity);
        if (!signedIn || account == null) {
            reportScores(-1, "");
            return;
        }
        Games.getLeaderboardsClient(activity, account).loadCurrentPlayerLeaderboardScore(leaderboardId, 2, 0)
                .addOnCompleteListener(task -> {
                    // A failed task and a null score both report -1.
                    LeaderboardScore score = task.isSuccessful() ? task.getResult().get() : null;
                    if (score == null) {
                        reportScores(-1, "");
                    } else {
                        // The single score is wrapped in a one-element list so it renders like the
                        // top-score list, e.g. [{"playerId":"…","score":1200}].
                        List<LeaderboardScore> list = new ArrayList<>();
                        list.add(score);
                        reportScores(0, scoresJson(list));
                    }
                });
    }

    public void fetchTopScore(String leaderboardId) {
        final Activity activity = activityRef.get();
        final GoogleSignInAccount account = activity == null ? null : GoogleSignIn.getLastSignedInAccount(activity);
        if (!signedIn || account == null) {
            reportScores(-1, "");
            return;
        }
        // Asks for at most 25 entries without forcing a reload.
        Games.getLeaderboardsClient(activity, account).loadTopScores(leaderboardId, 2, 0, 25, false)
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        reportScores(-1, "");
                        return;
                    }
                    LeaderboardScoreBuffer buffer = task.getResult().get().getScores();
                    List<LeaderboardScore> list = new ArrayList<>();
                    for (int i = 0; i < buffer.getCount(); i++) {
                        list.add(buffer.get(i));
                    }
                    // The JSON is built before release() frees the buffer, because the buffer's
                    // entries can't be read once it is released.
                    String json = scoresJson(list);
                    task.getResult().get().release();
                    reportScores(0, json);
                });
    }

    public void fetchPayScore(String type) {
        fetchPlayerScore(type);
    }

    /**
     * An empty list gives "[]". A JSONException ends the loop, and the array is returned with only
     * the items added before it.
     */
    private static String scoresJson(List<LeaderboardScore> scores) {
        JSONArray array = new JSONArray();
        try {
            for (LeaderboardScore score : scores) {
                JSONObject item = new JSONObject();
                item.put("playerId", score.playerId());
                item.put("score", score.getRawScore());
                array.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }

    /**
     * When callType isn't 3 or no callback is set, the result is dropped without any log.
     */
    private static void reportScores(int resultCode, String result) {
        if (3 == MJSDK.callType && MJSDK.callbackUnity != null) {
            MJSDK.callbackUnity.onGetGameCenterScoresListener(resultCode, result);
        }
    }
}
