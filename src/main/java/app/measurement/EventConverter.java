package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a_2;

import java.util.HashMap;

import h3.t_2;
import h3.v_2;

/**
 * Converts events between the service's form and the editing engine's.
 */
public final class EventConverter {

    /** The bundle's values by name; nested bundles are taken as maps when nested is set. */
    public static HashMap E(Bundle bundle, boolean nested) {
        HashMap<String, Object> values = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // Without nested, inner bundles stay as Bundle values; with it, they become maps at
            // every depth.
            values.put(key, nested && value instanceof Bundle ? E((Bundle) value, true) : value);
        }
        return values;
    }

    /** The engine's event as a service event of origin "app". */
    public static v_2 y(a_2 event) {
        Bundle params = new Bundle();
        for (Object entry : event.c.entrySet()) {
            java.util.Map.Entry<?, ?> pair = (java.util.Map.Entry<?, ?>) entry;
            Object value = pair.getValue();
            String key = String.valueOf(pair.getKey());
            // Integers widen to longs. Floats and other number types fall to the string branch,
            // and null values are dropped.
            if (value instanceof Long || value instanceof Integer) {
                params.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double) {
                params.putDouble(key, (Double) value);
            } else if (value != null) {
                params.putString(key, value.toString());
            }
        }
        return new v_2(event.a, new t_2(params), "app", event.b);
    }
}
