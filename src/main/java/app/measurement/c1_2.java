package app.measurement;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's cached properties as the service-side jobs see them.
 */
public final class c1_2 {
    public final y0_2 a;
    /** The cached app instance id. */
    public final AtomicReference<String> g = new AtomicReference<>();

    public c1_2(y0_2 a) {
        this.a = a;
    }
}
