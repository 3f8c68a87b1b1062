package app.measurement;

/**
 * The app a service-side call is about: its package and its GMP app id.
 */
public final class e2_2 {
    public final String q;
    public final String r;

    public e2_2(String q, String r) {
        this.q = q;
        this.r = r;
    }
}
