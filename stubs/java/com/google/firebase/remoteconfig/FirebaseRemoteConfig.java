// Stands in for firebase-config's FirebaseRemoteConfig (the library is not served): active values
// over in-app defaults, activated from what the fetch handler fetched from the local source.
package com.google.firebase.remoteconfig;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    /** Runs the config's tasks; the main looper keeps them in order with the app's callbacks. */
    public final Executor b = TaskExecutors.MAIN_THREAD;
    public final ConfigFetchHandler e;
    /** In-app defaults, read when the active values lack a key. */
    public final Map<String, String> defaults = new HashMap<>();
    public Map<String, String> active;

    public FirebaseRemoteConfig(SharedPreferences settings) {
        e = new ConfigFetchHandler(new ConfigCacheClient(), new ConfigMetadataClient(settings));
        // Preset here; the library has no defaults until setDefaultsAsync or setDefaults.
        defaults.put("locationRetryLimit", "4");
    }

    /** Makes the fetched values the active ones; true when there were newly fetched values. */
    public final Task<Boolean> activate() {
        Map<String, String> fetched = e.e.values;
        boolean changed = fetched != null && fetched != active;
        if (changed) {
            active = fetched;
        }
        return Tasks.forResult(changed);
    }

    /** The active value of the key, else its default, else 0. */
    public final long getLong(String key) {
        String value = active != null ? active.get(key) : null;
        return Long.parseLong(value != null ? value : defaults.getOrDefault(key, "0"));
    }
}
