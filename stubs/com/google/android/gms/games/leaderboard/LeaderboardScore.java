// Stand-in for Google Play Games: one score. Obfuscated names the code calls: a2() the raw score,
// b2() the time it was set (ms), B2() the score as displayed.
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
    private final String playerId;
    private final long score;
    private final long timestamp;

    public LeaderboardScore(String playerId, long score, long timestamp) {
        this.playerId = playerId;
        this.score = score;
        this.timestamp = timestamp;
    }

    public String playerId() {
        return playerId;
    }

    public long a2() {
        return score;
    }

    public long b2() {
        return timestamp;
    }

    public String B2() {
        return String.valueOf(score);
    }
}
