package app.measurement;

/**
 * A component the start-up sequence starts once, setting initialized when it is done; counted
 * among the components the app expects to start.
 */
public class StartupComponent extends BaseComponent {
    public boolean initialized;

    public StartupComponent(MeasurementApp app) {
        super(app);
        // Each instance raises the count once, including every instance of a subclass.
        app.expectedComponents++;
    }
}
