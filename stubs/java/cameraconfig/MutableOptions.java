// Stands in for the camera library's MutableOptionsBundle: the options a use case builder collects.
package cameraconfig;

import java.util.LinkedHashMap;

public final class MutableOptions {
    final LinkedHashMap<ConfigOption, Object> values = new LinkedHashMap<>();

    /** Sets the option, replacing an earlier value. */
    public void insertOption(ConfigOption option, Object value) {
        values.put(option, value);
    }
}
