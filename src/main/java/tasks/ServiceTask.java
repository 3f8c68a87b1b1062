package tasks;

import app.api.ApiManager;
import app.order.GpsSignal;
import app.request.GpsSignalsRequest;

import com.garvatix.ceptesokcourier.service.LocationService;

import java.util.ArrayList;

/**
 * A task the location service posts to the main thread; kind 2, the only one, is the upload
 * tick, which sends the fixes queued since the last tick in one request.
 */
public final class ServiceTask implements Runnable {
    public final LocationService service;

    public ServiceTask(int kind, LocationService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        ArrayList<GpsSignal> pending = service.pendingLocations;
        // A tick without new fixes sends nothing.
        if (pending.isEmpty()) {
            return;
        }
        GpsSignalsRequest request = new GpsSignalsRequest();
        // The request gets a copy, so clearing the queue next leaves the request intact.
        request.setGpsSignals(new ArrayList<>(pending));
        // A background upload: a failure shows the courier no message.
        request.setShowAutoServerErrorMessageAllowed(false);
        // Cleared before sending, and this task never puts the fixes back, whatever the upload's
        // outcome.
        pending.clear();
        ApiManager.Companion.getInstance(service).sendRequest(request);
    }
}
