package app.measurement;

/**
 * The first component of the start-up sequence; starting it counts it as started.
 */
public final class ComponentStarter extends StartupComponent {

    public ComponentStarter(MeasurementApp app) {
        super(app);
    }

    public void start() {
        // A second start would count the app's components twice, so it throws instead.
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        app.start();
        initialized = true;
    }
}
