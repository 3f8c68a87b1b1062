// Stands in for the camera library's option set being built (androidx.camera, not served).
package coreimpl;

import java.util.HashMap;
import java.util.Map;

public final class MutableOptions {
    final Map<Object, Object> values = new HashMap<>();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(Object key, Object value) {
        values.put(key, value);
    }
}
