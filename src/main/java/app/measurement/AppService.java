package app.measurement;

/**
 * The service as app-parameter requests see it: its host and the app it runs in.
 */
public final class AppService {
    public final TaskHost backend;
    public final MeasurementApp app;

    public AppService(TaskHost backend) {
        this.backend = backend;
        // The app is read from the host once, at construction.
        this.app = backend.app;
    }
}
