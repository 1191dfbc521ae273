// Stand-in for Google Play Games: a plain stand-in over a local store of scores and achievements kept in the
// app's preferences ("gms_games_standin"). Obfuscated name the code uses: e the games scope.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

/**
 * These calls never reach a server: they only write the local store under the last signed-in local
 * account, and unlock just sets the achievement's stored steps to Integer.MAX_VALUE.
 */
public final class Games {
    public static final Scope e = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Leaderboards Leaderboards = new Leaderboards();
    public static final Achievements Achievements = new Achievements();

    private Games() {
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient(activity.getApplicationContext(), account);
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        return new LeaderboardsClient(activity.getApplicationContext(), account);
    }

    public static final class Leaderboards {
        public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES").putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            LocalGames.submitScore(client.getActivity(), leaderboardId, score);
        }
    }

    public static final class Achievements {
        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public void unlock(GoogleApiClient client, String achievementId) {
            LocalGames.increment(client.getActivity(), achievementId, Integer.MAX_VALUE);
        }

        public void increment(GoogleApiClient client, String achievementId, int numSteps) {
            LocalGames.increment(client.getActivity(), achievementId, numSteps);
        }
    }

}
