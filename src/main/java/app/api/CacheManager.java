package app.api;

import android.content.SharedPreferences;

import app.config.AppConfig;
import app.push.model.BaseRecord;
import app.push.model.BaseResponse;
import app.flow.Cipher;
import com.google.gson.Gson;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Controls cached response of network requests.
 *
 */
public final class CacheManager {
    public SharedPreferences preferences;
    public Cipher encryptor;
    public Gson gson;
    /**
     * Keyed by the same hash that names the stored preference.
     */
    public HashMap<Integer, CacheEntry> memoryEntries;

    /** A cached response with its expiry time in milliseconds. */
    public static final class CacheEntry extends BaseRecord {
        public long expiresAt;
        public String json;

        // Used by Gson when an entry is read back from storage.
        public CacheEntry() {
        }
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
            var entry = new CacheEntry();
            entry.json = cache;
            // The long literal forces long arithmetic; D_30 is 2592000 seconds, and 2592000000
            // milliseconds would overflow an int.
            entry.expiresAt = System.currentTimeMillis() + request.getCacheDuration().seconds * 1000L;
            memoryEntries.put(hash, entry);
            persist(String.valueOf(hash), entry);
        }
    }

    /**
     * The cached response of the request read as responseClassType, or null when there is none or
     * it has expired. Memory is checked first, then storage; an expired entry is removed.
     */
    public final <T> T get(ApiRequest apiRequest, Class<T> responseClassType) {
        var hash = (apiRequest.getApiEndpoint() + " " + apiRequest.toJson()).hashCode();
        var entry = memoryEntries.get(hash);
        if (entry == null) {
            String text = preferences.getString(String.valueOf(hash), null);
            if (text == null) return null;
            if (AppConfig.cacheEncryptionEnabled) {
                text = encryptor.decrypt(text);
            }
            entry = gson.fromJson(text, CacheEntry.class);
            memoryEntries.put(hash, entry);
        }
        if (entry.expiresAt < System.currentTimeMillis()) {
            memoryEntries.remove(hash);
            persist(String.valueOf(hash), null);
            return null;
        }
        return gson.fromJson(entry.json, responseClassType);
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
