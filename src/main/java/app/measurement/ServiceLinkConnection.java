/*
 * Checks the bound binder against EventProcessor.DESCRIPTOR and posts a ServiceTaskRunner with it
 * to the task queue. On a null or wrong binder it clears a under this object's lock and logs an
 * error. On disconnect the worker clears the link's service d, so n() then reports unbound.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.measurement.work.ServiceTaskRunner;

/**
 * The service connection of a service link; a is true while it connects.
 */
public final class ServiceLinkConnection implements ServiceConnection {
    public boolean a;
    public final ServiceLink c;

    public ServiceLinkConnection(ServiceLink c) {
        this.c = c;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface service = binder == null ? null : binder.queryLocalInterface(EventProcessor.DESCRIPTOR);
        if (!(service instanceof J_2)) {
            synchronized (this) {
                a = false;
            }
            c.a.i.f.a("Got binder with a wrong descriptor");
            return;
        }
        c.app.taskQueue.post(new ServiceTaskRunner(service, 6, this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        c.app.taskQueue.post(() -> c.d = null);
    }
}
