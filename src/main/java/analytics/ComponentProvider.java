package analytics;

import android.os.Bundle;

/**
 * Receives crash-reporter events meant for analytics.
 */
public interface ComponentProvider {
    /**
     * Implementations receive all of an event's parameters in one Bundle.
     */
    void logSkipped(Bundle params);
}
