// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: an event as the service receives it.
package h3;

public final class v_2 {
    public final String q;
    public final t_2 r;
    public final String s;
    public final long t;

    /** Name, parameters, origin and time. */
    public v_2(String q, t_2 r, String s, long t) {
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
    }

    @Override
    public String toString() {
        return "origin=" + s + ",name=" + q + ",params=" + r;
    }
}
