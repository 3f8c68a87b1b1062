// Stands in for firebase-config's ConfigCacheClient of the fetched values (kept in memory here).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public final class ConfigCacheClient {
    /** The last fetched values, null before the first fetch. */
    public Map<String, String> values;

    /** The cached values. */
    public final Task<Map<String, String>> b() {
        return Tasks.forResult(values);
    }

    public final Task<Map<String, String>> put(Map<String, String> fetched) {
        values = fetched;
        return Tasks.forResult(fetched);
    }
}
