package app.measurement;

/**
 * Starts the handler component's timed work once collection starts.
 */
public final class ConnectionCallbacks {
    /** How long after collection starts the kept data is sent. */
    private static final long UPLOAD_DELAY = 60 * 1000L;
    private final HandlerComponent component;

    public ConnectionCallbacks(HandlerComponent component) {
        this.component = component;
    }

    public void start() {
        component.initMainHandler();
        // UPLOAD_DELAY is 60 × 1000 ms, so the kept data is sent one minute after start().
        component.uploadTask.schedule(UPLOAD_DELAY);
    }
}
