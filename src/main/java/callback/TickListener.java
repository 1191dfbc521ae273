package callback;

/** Told on each tick of {@link TickManager}. */
public interface TickListener {
    void onTick();
}
