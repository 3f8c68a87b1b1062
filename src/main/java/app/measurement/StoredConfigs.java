package app.measurement;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.O_2;
import com.google.android.gms.internal.measurement.T0_2;

import java.util.HashMap;

/**
 * The service's stored configs, by app id, and the event-editing engines built from them.
 */
public final class StoredConfigs {

    /** The engines, built on first use from the app's config. */
    public final class Engines {
        private final HashMap<String, O_2> engines = new HashMap<>();

        /** The app's engine; null when the app has no config. */
        public O_2 b(String appId) {
            // The config is looked up on every call, so an app whose config is gone gets null even
            // with an engine cached.
            T0_2 config = h.get(appId);
            if (config == null) {
                return null;
            }
            O_2 engine = engines.get(appId);
            // Built once per app and then reused. Replacing the app's config in h later does not
            // rebuild the engine.
            if (engine == null) {
                engine = new O_2(config);
                engines.put(appId, engine);
            }
            return engine;
        }
    }

    public final ArrayMap<String, T0_2> h = new ArrayMap<>();
    public final Engines j = new Engines();
}
