package app.measurement;

/**
 * The install-referrer side of the client.
 */
public final class ServiceHolder extends BaseComponent {

    /**
     * ReferrerRequest reaches the app through this holder.
     */
    public ServiceHolder(MeasurementApp app) {
        super(app);
    }
}
