package gamecenter;

import com.google.android.gms.games.Games;

/**
 * Submits a score to a leaderboard; nothing is sent while signed out.
 */
public class GcScoreRunnable implements Runnable {
    public final int score;
    public final GameCenter gameCenter;
    public final String name;

    public GcScoreRunnable(int score, GameCenter gameCenter, String name) {
        this.score = score;
        this.gameCenter = gameCenter;
        this.name = name;
    }

    @Override
    public void run() {
        if (gameCenter.signedIn) {
            Games.Leaderboards.submitScore(gameCenter.gameHelper.getApiClient(), name, score);
        }
    }
}
