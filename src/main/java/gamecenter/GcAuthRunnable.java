package gamecenter;

/**
 * Starts the Play Games sign-in on the UI thread.
 */
public class GcAuthRunnable implements Runnable {
    public final GameCenter gameCenter;

    public GcAuthRunnable(GameCenter gameCenter) {
        this.gameCenter = gameCenter;
    }

    @Override
    public void run() {
        gameCenter.signIn();
    }
}
