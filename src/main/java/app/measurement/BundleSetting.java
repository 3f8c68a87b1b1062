/*
 * Reads a JSON object saved as a string under its key in the store's shared preferences and
 * rebuilds it as a Bundle. Whole numbers become longs, other numbers become doubles, and every
 * other value becomes text.
 */
package app.measurement;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Stored parameters (a JSON object of text and number values).
 */
public final class BundleSetting {
    private final PreferencesStore store;
    private final String key;

    public BundleSetting(PreferencesStore store, String key) {
        this.store = store;
        this.key = key;
    }

    /** The stored parameters; null when none are stored or they cannot be read. */
    public Bundle get() {
        String json = store.getSharedPreferences().getString(key, null);
        // When nothing is stored the result is null, not an empty Bundle.
        if (json == null) {
            return null;
        }
        Bundle params = new Bundle();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                String name = names.next();
                Object value = object.get(name);
                // JSONObject gives whole numbers back as Integer or Long, and both are stored as
                // long, so 5 becomes 5L.
                if (value instanceof Integer || value instanceof Long) {
                    params.putLong(name, ((Number) value).longValue());
                } else if (value instanceof Number) {
                    params.putDouble(name, ((Number) value).doubleValue());
                } else {
                    // Booleans, nested objects and arrays are stored as their text form here, so
                    // true becomes "true".
                    params.putString(name, String.valueOf(value));
                }
            }
        } catch (JSONException e) {
            // Any keys already copied are discarded, so malformed JSON gives the same null as
            // nothing stored.
            store.app.logger.error.log("Error loading default event parameters from prefs");
            return null;
        }
        return params;
    }
}
