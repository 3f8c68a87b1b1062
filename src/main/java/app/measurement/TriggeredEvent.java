package app.measurement;

import android.os.Bundle;

/**
 * An event the client sends: name, parameters, origin and time.
 */
public final class TriggeredEvent {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long time;

    /**
     * Parameters are kept as given. createEvent passes in a copy.
     */
    public TriggeredEvent(String name, Bundle params, String origin, long time) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.time = time;
    }
}
