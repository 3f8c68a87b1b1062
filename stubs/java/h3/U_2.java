// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the service-side log, one sink per level.
package h3;

import android.util.Log;

import app.measurement.ServiceLogLevel;

public final class U_2 {
    public final ServiceLogLevel f = new ServiceLogLevel(Log.ERROR);
    public final ServiceLogLevel k = new ServiceLogLevel(Log.WARN);
    public final ServiceLogLevel l = new ServiceLogLevel(Log.VERBOSE);
    public final ServiceLogLevel m = new ServiceLogLevel(Log.DEBUG);
    public final ServiceLogLevel n = new ServiceLogLevel(Log.VERBOSE);
}
