package app.measurement;

/**
 * A screen: its name, class and id.
 */
public final class ScreenInfo {
    public final String a;
    public final String b;
    public final long c;

    /**
     * The values are kept as given, with no null check.
     */
    public ScreenInfo(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
