// Stand-in for Google Play Games: the local store behind the stand-in (best score per leaderboard for the
// signed-in local player, achievement steps).
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

final class LocalGames {
    private LocalGames() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("gms_games_standin", Context.MODE_PRIVATE);
    }

    static String playerId(Context context) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        return account == null ? "" : account.getId();
    }

    static synchronized void submitScore(Context context, String leaderboardId, long score) {
        SharedPreferences p = prefs(context);
        String key = "score:" + leaderboardId + ":" + playerId(context);
        // Only a higher score replaces the stored one here, though Play Games leaderboards can
        // instead rank a lower score as better.
        if (!p.contains(key) || p.getLong(key, 0) < score) {
            p.edit().putLong(key, score).putLong("time:" + leaderboardId + ":" + playerId(context), System.currentTimeMillis()).commit();
        }
    }

    static synchronized void increment(Context context, String achievementId, int steps) {
        SharedPreferences p = prefs(context);
        long now = p.getLong("achievement:" + achievementId, 0);
        p.edit().putLong("achievement:" + achievementId, Math.min((long) Integer.MAX_VALUE, now + steps)).commit();
    }
}
