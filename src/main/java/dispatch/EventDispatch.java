/*
 * A Runnable that hands the stored parameter bundle and request to the component's bound service,
 * logging instead when no service is bound or the remote call fails.
 */
package dispatch;

import android.os.Bundle;
import android.os.RemoteException;

import app.measurement.EventRequest;
import app.measurement.ServiceComponent;

/**
 * Sends the app's default event parameters to the service (the call kind 2, the only one sent).
 */
public final class EventDispatch implements Runnable {
    private final ServiceComponent component;
    private final EventRequest request;
    private final Bundle params;

    public EventDispatch(ServiceComponent component, EventRequest request, Bundle params, int kind) {
        this.component = component;
        this.request = request;
        this.params = params;
    }

    @Override
    public void run() {
        // With no service the parameters are dropped after the log; this run does not retry.
        if (component.service == null) {
            component.app.logger.error.log("Failed to send default event parameters to service");
            return;
        }
        try {
            component.service.setDefaultEventParameters(params, request);
            // Reached only when the remote call returned without a RemoteException.
            component.onServiceCalled();
        } catch (RemoteException e) {
            component.app.logger.error.logArg(e, "Failed to send default event parameters to service");
        }
    }
}
