/*
 * Sets TraceSettings.level from the Trace log tag once; later calls return without reading it
 * again.
 */
package tracing;

import android.util.Log;

public final class TraceSupport {
    private static boolean ready;

    /** Reads the trace settings once. */
    public static synchronized void initialize() {
        if (!ready) {
            TraceSettings.level = Log.isLoggable("Trace", Log.VERBOSE) ? 1 : 0;
            ready = true;
        }
    }
}
