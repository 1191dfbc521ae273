package gamecenter;

import com.google.android.gms.games.Games;

/**
 * Adds steps to an incremental achievement; nothing is sent while signed out.
 */
public class GcIncrementRunnable implements Runnable {
    public final int incBy;
    public final GameCenter gameCenter;
    public final String id;

    public GcIncrementRunnable(int incBy, GameCenter gameCenter, String id) {
        this.incBy = incBy;
        this.gameCenter = gameCenter;
        this.id = id;
    }

    @Override
    public void run() {
        if (gameCenter.signedIn) {
            Games.Achievements.increment(gameCenter.gameHelper.getApiClient(), id, incBy);
        }
    }
}
