package app.sessions;

import app.time.Duration;

import kotlin.coroutines.Continuation;

/**
 * Settings of session tracking; null means the setting is not given.
 */
public interface SessionSettings {
    Boolean sessionEnabled();

    Double samplingRate();

    /**
     * Held in nanoseconds; null when no timeout is given.
     */
    Duration sessionRestartTimeout();

    /** Refreshes the settings. */
    Object updateSettings(Continuation c);
}
