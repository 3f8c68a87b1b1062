package app.api;

import android.content.SharedPreferences;

import app.config.AppConfig;
import app.model.BaseRecord;
import app.model.BaseResponse;
import app.security.Encryptor;
import app.serial.Gson;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Controls cached response of network requests.
 *
 */
public final class CacheManager {
    public SharedPreferences preferences;
    public Encryptor encryptor;
    public Gson gson;
    /**
     * Keyed by the same hash that names the stored preference.
     */
    public HashMap<Integer, CacheEntry> memoryEntries;

    /** A cached response with its expiry time in milliseconds. */
    public final class CacheEntry extends BaseRecord {
        public long expiresAt;
        public String json;

        public CacheEntry() {
            // Always throws; use the int constructor instead.
            throw null;
        }

        public CacheEntry(int ignored) {}
    }

    /** Caches the response of the request, or removes the cached one when there is no response. */
    public final void store(ApiRequest request, BaseResponse response) {
        Intrinsics.checkNotNullParameter(request, "request");

        // key built from the endpoint and the request body
        var hash = (request.getApiEndpoint() + " " + request.toJson()).hashCode();
        // A null response or a null JSON result both remove the cached entry.
        String cache = null;
        if (response != null) {
            cache = response.toJson();
        }
        if (cache == null) {
            // Memory and preferences are cleared together so neither holds a stale response.
            memoryEntries.remove(Integer.valueOf(hash));
            persist(String.valueOf(hash), null);
        } else {
            var entry = new CacheEntry(0);
            entry.json = cache;
            // The long literal forces long arithmetic; D_30 is 2592000 seconds, and 2592000000
            // milliseconds would overflow an int.
            entry.expiresAt = System.currentTimeMillis() + request.getCacheDuration().seconds * 1000L;
            memoryEntries.put(hash, entry);
            persist(String.valueOf(hash), entry);
        }
    }

    /**
     * A null entry removes the key; otherwise the entry is written as JSON, encrypted when the
     * configuration enables it.
     */
    public final void persist(String hash, CacheEntry entry) {
        var editor = preferences.edit();
        if (entry == null) {
            editor.remove(hash);
        } else {
            String text = entry.toJson();
            if (AppConfig.cacheEncryptionEnabled) {
                Intrinsics.checkNotNull(text);
                text = encryptor.encrypt(text);
            }
            editor.putString(hash, text);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
