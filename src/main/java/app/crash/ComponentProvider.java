package app.crash;

import android.os.Bundle;

/**
 * Logs a crash-reporter event to analytics.
 */
public interface ComponentProvider {
    /**
     * The bundle carries the event's parameters as key-value pairs.
     */
    void logEvent(Bundle bundle);
}
