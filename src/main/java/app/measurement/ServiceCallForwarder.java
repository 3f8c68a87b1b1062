package app.measurement;

/**
 * Hands service calls on to the host.
 */
public final class ServiceCallForwarder {
    public final MeasurementServiceHost a;

    public ServiceCallForwarder(MeasurementServiceHost a) {
        this.a = a;
    }

    /** Keeps the app's event on the host. */
    public void x(h3.v_2 event, AppRequest request) {
        // Marks the host started before the event is kept, so calls waiting in p run on the next
        // t().
        a.b();
        a.events.add(event);
    }
}
