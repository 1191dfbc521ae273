package refresh;

/** The banner refresh loader's setting: the interval between two banner loads. */
public final class RefreshLoader {
    public int interval;
}
