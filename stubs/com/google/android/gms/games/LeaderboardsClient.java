// Stand-in for Google Play Games: the leaderboards client over the local store: loadTopScores(...) loads the
// top scores, loadPlayerCenteredScores(...) the player-centred scores.
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Scores come only from this device's local store, sorted by raw score from high to low, rather
 * than from players on a server.
 */
public class LeaderboardsClient {
    private final Context context;
    private final GoogleSignInAccount account;

    LeaderboardsClient(Context context, GoogleSignInAccount account) {
        this.context = context;
        this.account = account;
    }

    /**
     * timeSpan, collection and forceReload are ignored here, while the real client filters and
     * refreshes by them.
     */
    public Task<AnnotatedData<LeaderboardScores>> loadTopScores(String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
        List<LeaderboardScore> all = scores(leaderboardId);
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScores(new LeaderboardScoreBuffer(all.subList(0, Math.min(maxResults, all.size()))))));
    }

    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int timeSpan, int collection, int maxResults, boolean forceReload) {
        List<LeaderboardScore> all = scores(leaderboardId);
        int at = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).playerId().equals(account.getId())) {
                at = i;
            }
        }
        int from = Math.max(0, at - maxResults / 2);
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScores(new LeaderboardScoreBuffer(all.subList(from, Math.min(all.size(), from + maxResults))))));
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        for (LeaderboardScore score : scores(leaderboardId)) {
            if (score.playerId().equals(account.getId())) {
                return Tasks.forResult(new AnnotatedData<>(score));
            }
        }
        return Tasks.forResult(new AnnotatedData<LeaderboardScore>(null));
    }

    private List<LeaderboardScore> scores(String leaderboardId) {
        SharedPreferences p = LocalGames.prefs(context);
        List<LeaderboardScore> list = new ArrayList<>();
        String prefix = "score:" + leaderboardId + ":";
        for (Map.Entry<String, ?> e : p.getAll().entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                String player = e.getKey().substring(prefix.length());
                list.add(new LeaderboardScore(player, (Long) e.getValue(), p.getLong("time:" + leaderboardId + ":" + player, 0)));
            }
        }
        Collections.sort(list, new Comparator<LeaderboardScore>() {
            public int compare(LeaderboardScore x, LeaderboardScore y) {
                return Long.compare(y.getRawScore(), x.getRawScore());
            }
        });
        return list;
    }

    public static class LeaderboardScores {
        private final LeaderboardScoreBuffer scores;

        LeaderboardScores(LeaderboardScoreBuffer scores) {
            this.scores = scores;
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }

        public void release() {
        }
    }
}
