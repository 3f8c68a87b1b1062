// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: the service-side log, one sink per level.
package h3;

import android.util.Log;

import app.measurement.S_2;

public final class U_2 {
    public final S_2 f = new S_2(Log.ERROR);
    public final S_2 k = new S_2(Log.WARN);
    public final S_2 l = new S_2(Log.VERBOSE);
    public final S_2 m = new S_2(Log.DEBUG);
    public final S_2 n = new S_2(Log.VERBOSE);
}
