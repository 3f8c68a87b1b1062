package app.measurement;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The service link as the start-up and the client's jobs use it.
 */
public final class ServiceComponent extends EventProcessor {

    public ServiceComponent(MeasurementApp app) {
        super(app);
    }

    public void post(Runnable call) {
        enqueue(call);
    }

    public void onServiceCalled() {
        onDataSent();
    }

    /** Describes the app for a call; withInstanceId adds the cached app instance id. */
    public EventRequest createEventRequest(boolean withInstanceId) {
        AppMetadata metadata = app.getAppMetadata();
        // 74029 is the client library version the start-up logs.
        return new EventRequest(metadata.getPackageName(), metadata.getGmpAppId(), metadata.versionName,
                metadata.versionCode, 74029L, withInstanceId ? app.eventStore.sessionIdRef.get() : null);
    }

    /** Asks the service for the id it keeps for this app instance, waking a thread waiting on the reference. */
    public void requestSessionId(AtomicReference<String> id) {
        // Must be called on the worker. The call to the service itself runs later, from the queue.
        checkThread();
        post(() -> {
            // The caller waits on this same reference. Holding its lock here is needed for
            // notify(), and it makes the new value visible when the waiter wakes.
            synchronized (id) {
                try {
                    id.set(service.getAppInstanceId(createEventRequest(false)));
                    onServiceCalled();
                } catch (RemoteException e) {
                    app.logger.error.logArg(e, "Failed to get app instance id");
                } finally {
                    // In finally so that the waiter wakes even when the call fails. The reference
                    // then keeps its earlier value.
                    id.notify();
                }
            }
        });
    }

    /** Keeps the property on the device and sends what is kept once the service is bound. */
    public void sendConditionalProperty(ConditionalPropertyRecord record) {
        checkThread();
        // Stored before the call is queued, so the property is kept even if disconnectService()
        // clears the queue.
        app.getDataStore().add(record);
        post(() -> {
            send(service, null, createEventRequest(true));
            onServiceCalled();
        });
    }

    /** Drops the service and the calls waiting for it. */
    public void disconnectService() {
        checkThread();
        service = null;
        d = null;
        // Queued calls are dropped without being run.
        pending.clear();
    }

    public void unbindService() {
        checkThread();
        // The null check makes a second unbind do nothing. unbindService throws
        // IllegalArgumentException for a connection that is not bound.
        if (connection != null) {
            app.context.unbindService(connection);
            connection = null;
        }
    }
}
