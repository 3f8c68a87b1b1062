package app.measurement;

/**
 * Hands service calls on to the host.
 */
public final class ServiceCallForwarder {
    public final U1_2 a;

    public ServiceCallForwarder(U1_2 a) {
        this.a = a;
    }

    /** Keeps the app's event on the host. */
    public void x(h3.v_2 event, e2_2 request) {
        a.b();
        a.events.add(event);
    }
}
