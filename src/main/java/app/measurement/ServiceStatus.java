package app.measurement;

import android.content.Intent;

/**
 * Whether the device's measurement service keeps the app instance id: it is installed and
 * measurement is on.
 */
public final class ServiceStatus extends BaseComponent {

    public ServiceStatus(MeasurementApp app) {
        super(app);
    }

    public boolean isSupported() {
        Intent intent = new Intent(EventProcessor.SERVICE_ACTION).setPackage(EventProcessor.SERVICE_PACKAGE);
        // resolveService returns null when no installed service handles the action in that
        // package.
        return app.context.getPackageManager().resolveService(intent, 0) != null;
    }

    public boolean isEnabled() {
        return app.isMeasurementEnabled();
    }
}
