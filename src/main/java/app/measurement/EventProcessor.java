package app.measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * The client's link to the measurement service: a call runs at once while the service is bound,
 * else it waits (up to 1000 calls) until the service is bound.
 */
public class EventProcessor extends ServiceLink {
    public static final String SERVICE_ACTION = "com.google.android.gms.measurement.START";
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    public static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";
    public IMeasurementService service;
    ServiceConnectionHandler connection;

    public EventProcessor(MeasurementApp app) {
        super(app);
    }

    public final void verifyThread() {
        checkThread();
    }

    public final void verifyInitialized() {
        checkInitialized();
    }

    public final void enqueue(Runnable call) {
        checkThread();
        // While bound, calls run at once on this thread and never enter the queue.
        if (service != null) {
            call.run();
            return;
        }
        // At 1000 waiting calls the new one is dropped and logged; the earlier ones are kept.
        if (pending.size() >= 1000) {
            app.logger.error.log("Discarding data. Max runnable queue size reached");
            return;
        }
        pending.add(call);
        // Only one bind is started while calls wait. A failed bind clears the handler so the next
        // call tries again, and the queued call stays queued.
        if (connection == null) {
            connection = new ServiceConnectionHandler(this);
            Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
            if (!app.context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                app.logger.error.log("Unable to bind to the measurement service");
                connection = null;
            }
        }
    }

    /** Takes the bound service and runs the calls that waited for it. */
    public final void onConnected(IMeasurementService bound) {
        checkThread();
        service = bound;
        s();
        r();
    }

    /** Sends the items kept on the device, then the given one (when not null), to the service. */
    public final void send(IMeasurementService target, Object item, EventRequest request) {
        checkThread();
        // The kept items go first and the new one last, in the order they were kept.
        ArrayList<Object> items = app.getDataStore().takePending();
        if (item != null) {
            items.add(item);
        }
        for (Object each : items) {
            try {
                if (each instanceof TriggeredEvent) {
                    target.uploadEvent((TriggeredEvent) each, request);
                } else if (each instanceof ConditionalPropertyRecord) {
                    target.setConditionalUserProperty((ConditionalPropertyRecord) each, request);
                } else if (each instanceof ConditionalProperty) {
                    target.logEventObject((ConditionalProperty) each, request);
                }
            } catch (RemoteException e) {
                app.logger.error.logArg(e, "Failed to send data to the service");
            }
        }
    }

    public final void onDataSent() {
        s();
    }

    /** The service went away; calls wait again until the connection brings it back. */
    public static void handleDisconnect(EventProcessor processor, ComponentName name) {
        processor.checkThread();
        // Logs only on the first disconnect. The connection is kept, so enqueue does not bind
        // again and calls wait for it to reconnect.
        if (processor.service != null) {
            processor.service = null;
            processor.app.logger.debug.logArg(name, "Disconnected from device MeasurementService");
        }
    }
}
