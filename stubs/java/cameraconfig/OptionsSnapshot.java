// Stands in for the camera library's OptionsBundle: a fixed copy of a builder's options.
package cameraconfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionsSnapshot {
    private final Map<ConfigOption, Object> values;

    private OptionsSnapshot(Map<ConfigOption, Object> values) {
        this.values = values;
    }

    public static OptionsSnapshot from(MutableOptions options) {
        return new OptionsSnapshot(Collections.unmodifiableMap(new LinkedHashMap<>(options.values)));
    }

    /** The option's value, or null when it was not set. */
    public Object get(ConfigOption option) {
        // An unset option gives null here; OptionsBundle.retrieveOption throws
        // IllegalArgumentException.
        return values.get(option);
    }
}
