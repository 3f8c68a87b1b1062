// Stands in for the camera library's fixed option set (androidx.camera, not served).
package coreimpl;

import java.util.HashMap;
import java.util.Map;

public final class Options {
    public final Map<Object, Object> values;

    private Options(Map<Object, Object> values) {
        this.values = values;
    }

    /** A copy of the options set so far. */
    public static Options from(MutableOptions options) {
        return new Options(new HashMap<>(options.values));
    }
}
