package tracing;

import android.os.SystemClock;

import java.util.HashMap;

/**
 * A named timing of one run; the registry keeps named traces for reuse.
 */
public class Trace {
    public static final HashMap registry = new HashMap();
    public final String name;
    /** How long the last run took (ms). */
    public long elapsed;
    private long startedAt;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        // elapsedRealtime keeps counting through deep sleep and does not follow wall-clock
        // changes.
        startedAt = SystemClock.elapsedRealtime();
    }

    public void close() {
        // With no start before it, this measures from boot, because startedAt is still 0.
        elapsed = SystemClock.elapsedRealtime() - startedAt;
    }
}
