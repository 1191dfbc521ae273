/*
 * Runnable that unlocks the achievement with the given id through the GameHelper's API client.
 */
package gamecenter;

import com.google.android.gms.games.Games;

/**
 * Unlocks an achievement; nothing is sent while signed out.
 */
public class GcAchievementRunnable implements Runnable {
    public final GameCenter gameCenter;
    public final String id;

    public GcAchievementRunnable(GameCenter gameCenter, String id) {
        this.gameCenter = gameCenter;
        this.id = id;
    }

    @Override
    public void run() {
        // signedIn is read when run() executes, not at construction.
        if (gameCenter.signedIn) {
            Games.Achievements.unlock(gameCenter.gameHelper.getApiClient(), id);
        }
    }
}
