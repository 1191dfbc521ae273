// Stand-in for Google Play Games: one score: getRawScore() the raw score, getTimestampMillis() the time it
// was set (ms), getDisplayScore() the score as displayed.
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

    public long getRawScore() {
        return score;
    }

    public long getTimestampMillis() {
        return timestamp;
    }

    public String getDisplayScore() {
        return String.valueOf(score);
    }
}
