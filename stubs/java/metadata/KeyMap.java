// Stands in for the crash reporter's custom-key map (firebase-crashlytics internals, not served
// here): the keys set for a session.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class KeyMap {
    private final Map<String, String> keys;

    public KeyMap(Map<String, String> keys) {
        this.keys = new HashMap<>(keys);
    }

    /** A copy of the keys. */
    public Map<String, String> toMap() {
        return new HashMap<>(keys);
    }
}
