package app.measurement;

import java.util.ArrayList;

/**
 * The link to the measurement service as the service-side jobs see it: the app, the bound service
 * and the calls waiting for it.
 */
public class ServiceLink extends BaseComponentWithHandler {
    public final y0_2 a;
    public J_2 d;
    /**
     * Used only on the worker. r() empties it.
     */
    final ArrayList<Runnable> pending = new ArrayList<>();
    /** When the service last answered a call (elapsed realtime). */
    long lastCall;

    public ServiceLink(MeasurementApp app) {
        super(app);
        a = app;
    }

    @Override
    public boolean onInitializeComponent() {
        return false;
    }

    /** Whether the service is bound. */
    public final boolean n() {
        checkThread();
        // d is cleared on the worker when the service drops, so this check on the worker sees
        // that.
        return d != null;
    }

    public final void h() {
        checkThread();
    }

    /** Notes a finished call to the service. */
    public final void s() {
        checkThread();
        lastCall = app.time.elapsedRealtime();
    }

    /** Runs the calls that waited for the service. */
    public final void r() {
        checkThread();
        // Copied and then cleared, so a call that queues another keeps it for the next r() instead
        // of changing the list being run.
        ArrayList<Runnable> calls = new ArrayList<>(pending);
        pending.clear();
        for (Runnable call : calls) {
            call.run();
        }
    }
}
