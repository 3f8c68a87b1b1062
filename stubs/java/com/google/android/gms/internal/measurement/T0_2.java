// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: an app's stored measurement config with its event-editing rules.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public final class T0_2 {
    /** Event renames, by the name an event arrives with. */
    public final Map<String, String> renames = new HashMap<>();

    /** The number of editing rules. */
    public int t() {
        return renames.size();
    }
}
