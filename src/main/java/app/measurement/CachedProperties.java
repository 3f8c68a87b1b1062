package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's cached properties as the service-side jobs see them.
 */
public final class CachedProperties {
    public final y0_2 a;
    /** The cached app instance id. */
    public final AtomicReference<String> g = new AtomicReference<>();

    /**
     * The cached id starts as null until something sets it.
     */
    public CachedProperties(y0_2 a) {
        this.a = a;
    }
}
