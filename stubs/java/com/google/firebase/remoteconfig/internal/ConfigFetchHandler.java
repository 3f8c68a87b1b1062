// Stands in for firebase-config's ConfigFetchHandler: fetches the config from a local source, the
// JSON object (key -> value) in the file that the system property "remoteconfig.file" names. With
// no such property the source is empty, so only the defaults apply.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    /** Default minimum fetch interval in seconds (12 hours). */
    public static final long i = 43200L;
    public final Executor c = TaskExecutors.MAIN_THREAD;
    public final ConfigCacheClient e;
    public final ConfigMetadataClient g;
    public final Map<String, String> h = new HashMap<>();

    public ConfigFetchHandler(ConfigCacheClient e, ConfigMetadataClient g) {
        this.e = e;
        this.g = g;
    }

    /** The cached fetched values while younger than the interval, else a new fetch from the source. */
    public final Task<Map<String, String>> fetchIfCacheExpired(Task<Map<String, String>> cached,
            long minimumFetchInterval) {
        long now = System.currentTimeMillis();
        long lastFetch = g.a.getLong("last_fetch_time_in_millis", -1L);
        if (lastFetch >= 0 && now - lastFetch < minimumFetchInterval * 1000L) {
            return cached;
        }
        Map<String, String> fetched = new HashMap<>();
        String path = System.getProperty("remoteconfig.file");
        try {
            if (path != null) {
                JSONObject source = new JSONObject(new String(Files.readAllBytes(new File(path).toPath()), "UTF-8"));
                for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    fetched.put(key, source.getString(key));
                }
            }
        } catch (Exception ex) {
            return Tasks.forException(ex);
        }
        g.a.edit().putLong("last_fetch_time_in_millis", now).apply();
        return e.put(fetched);
    }
}
