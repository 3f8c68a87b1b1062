package app.measurement;

/**
 * A screen: its name, class and id.
 */
public final class i1_2 {
    public final String a;
    public final String b;
    public final long c;

    public i1_2(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
