/*
 * Receives the install-referrer service binding for one package. The binder's local interface is
 * checked, and a match is posted as a TaskRunner to the app's task queue, so the referrer is
 * queried on the worker instead of the binding callback. A disconnect is only logged.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The connection to the install-referrer service for one package; once bound, the worker asks it.
 */
public final class ReferrerRequest implements ServiceConnection {
    public final ServiceHolder holder;
    public final String packageName;

    public ReferrerRequest(ServiceHolder holder, String packageName) {
        this.holder = holder;
        this.packageName = packageName;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A null binder and a binder of another interface both fail the instanceof check below, so
        // both end in the same error log.
        IInterface service = binder == null ? null
                : binder.queryLocalInterface(com.google.android.gms.internal.measurement.J_2.DESCRIPTOR);
        if (!(service instanceof com.google.android.gms.internal.measurement.J_2)) {
            holder.app.logger.error.log("Install Referrer connection returned with null binder");
            return;
        }
        holder.app.taskQueue.post(new TaskRunner(this, (com.google.android.gms.internal.measurement.J_2) service, this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        holder.app.logger.debug.log("Install Referrer Service is disconnected");
    }
}
