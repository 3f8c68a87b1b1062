package app.measurement;

/**
 * The app a service-side call is about: its package and its GMP app id.
 */
public final class AppRequest {
    public final String q;
    public final String r;

    /**
     * Both values are stored as given; nulls are not rejected.
     */
    public AppRequest(String q, String r) {
        this.q = q;
        this.r = r;
    }
}
