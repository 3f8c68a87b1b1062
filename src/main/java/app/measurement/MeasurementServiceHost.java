package app.measurement;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The service side as its jobs see it: stored configs, the converter, the events and conditional
 * properties it keeps, and the calls waiting for it to start.
 */
public final class MeasurementServiceHost {

    /** The host's worker thread. */
    public final class Worker {
        /** Fails off the worker thread. */
        public void h() {
            // Compared with the looper given to the host's constructor, not with the main looper.
            if (Looper.myLooper() != looper) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public final StoredConfigs a = new StoredConfigs();
    public final EventConverter g = new EventConverter();
    /** Calls waiting until the host has started; created when the first one comes. */
    public ArrayList<Runnable> p;
    public final ArrayList<h3.v_2> events = new ArrayList<>();
    public final HashMap<String, h3.c_2> properties = new HashMap<>();
    private final h3.U_2 logger;
    private final Looper looper;
    private final Worker worker = new Worker();
    private boolean started;

    public MeasurementServiceHost(y0_2 app, Looper looper) {
        logger = app.i;
        this.looper = looper;
    }

    public h3.U_2 d() {
        return logger;
    }

    public Worker a() {
        return worker;
    }

    /** Starts the host on first use. */
    public void b() {
        // Only sets the flag. The waiting calls run later, when t() is called.
        started = true;
    }

    /** Runs the waiting calls once the host has started. */
    public void t() {
        if (!started || p == null) {
            return;
        }
        // The list is detached before it is run, so a call that adds to p does not change the list
        // being iterated.
        ArrayList<Runnable> calls = p;
        p = null;
        for (Runnable call : calls) {
            call.run();
        }
    }

    /** Removes the app's conditional property. */
    public void n(h3.c_2 property, AppRequest request) {
        // The key is request.q and the property's name joined by "/". q() must build it the same
        // way, or the removal misses.
        properties.remove(request.q + "/" + property.s.name);
    }

    /** Sets the app's conditional property. */
    public void q(h3.c_2 property, AppRequest request) {
        properties.put(request.q + "/" + property.s.name, property);
    }

    /** Fails when the component is missing. */
    public static void H(Object component) {
        // Fails with a clear message here instead of a later NullPointerException.
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
