package runnables;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.fragment.BaseTemplateDialog;

import com.garvatix.ceptesokcourier.service.LocationService;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailCustomerInformationLayout;

/**
 * A task posted to run after a view is ready; the kind says what it does with its target.
 * Kind 3: the location service's start delay is over; if no real fix came by then, the screens
 * that wait for one are told to go on without it.
 * Kind 9: a dialog's first layout pass is done, so its created hook runs.
 * Kind 6: the customer card got its order, so it shows it.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            // Nothing to do once the service has stopped or a fix has arrived.
            if (LocationService.isRunning && !LocationService.realLocationReceived) {
                // This is set before the broadcast, so a second kind-3 task finds it true and
                // sends nothing.
                LocationService.realLocationReceived = true;
                // For kind 3 the target is the LocationService, which also serves as the Context.
                LocalBroadcastManager.getInstance((LocationService) target).sendBroadcast(new Intent("ACTION_REAL_LOCATION_RECEIVED"));
            }
            return;
        }
        if (kind == 6) {
            ((OrderDetailCustomerInformationLayout) target).bindOrder();
            return;
        }
        ((BaseTemplateDialog<?>) target).onCreated();
    }
}
