package watchdog;

/**
 * An ANR seen by anr.AnrMonitor: carries the main thread's stack at the time it was found.
 */
public class AnrEvent extends Error {
    public AnrEvent(StackTraceElement[] mainThreadStack) {
        super("Application Not Responding");
        setStackTrace(mainThreadStack);
    }
}
