package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The client's front: the consent collection follows, the cached app instance id and whether
 * collection has started.
 */
public final class EventStore extends BaseComponentWithHandler {
    public final ServiceStatus serviceFlag = new ServiceStatus(app);
    /** The cached app instance id (the one the service-side jobs cache too). */
    public final AtomicReference<String> sessionIdRef = app.p.g;
    public ConsentSettings consent = ConsentSettings.DEFAULT;
    public boolean collecting;

    public EventStore(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean onInitializeComponent() {
        return false;
    }

    /** Stores the consent under its source, unless the stored source takes precedence. */
    public void setConsentWithSource(ConsentSettings settings, int source, long time) {
        checkThread();
        // A lower-precedence source is logged and dropped, and the stored consent stays as it is.
        if (!app.preferences.isEnabledFor(source)) {
            app.logger.notice.logArgs(source, time, "Lower precedence consent source ignored, proposed source");
            return;
        }
        app.preferences.setConsent(settings, source);
    }

    /** Makes the consent the one collection follows. */
    public void setConsent(ConsentSettings settings) {
        // Only the in-memory consent changes; nothing is stored.
        consent = settings;
    }

    /** Starts collecting: the app's launch is sent to the service. */
    public void startCollection() {
        checkThread();
        collecting = true;
        ServiceComponent service = app.getServiceComponent();
        // This throws unless the service component is initialized, and by then collecting is
        // already true.
        service.post(new TaskRunnable(service, 3, service.createEventRequest(false)));
    }

    /** Forgets the cached app instance id. */
    public void clear() {
        sessionIdRef.set(null);
    }
}
