/*
 * Checks the bound binder against EventProcessor.DESCRIPTOR. When it yields an
 * IMeasurementService, processor.onConnected is posted to the task queue, so the processor takes
 * the service on its worker. A null or wrong binder is logged and dropped. A disconnect is also
 * posted to the worker as a TaskRunnable with the component name.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The connection to the measurement service: hands the bound service, or its loss, to the worker.
 */
public final class ServiceConnectionHandler implements ServiceConnection {
    public final EventProcessor processor;

    public ServiceConnectionHandler(EventProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface bound = binder == null ? null : binder.queryLocalInterface(EventProcessor.DESCRIPTOR);
        if (!(bound instanceof IMeasurementService)) {
            processor.app.logger.error.log("Got binder with a wrong descriptor");
            return;
        }
        processor.app.taskQueue.post(() -> processor.onConnected((IMeasurementService) bound));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        processor.app.taskQueue.post(new TaskRunnable(this, 4, name));
    }
}
