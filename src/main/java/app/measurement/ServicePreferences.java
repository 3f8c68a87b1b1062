package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored preferences as the service-side jobs see them (the file PreferencesStore keeps).
 */
public final class ServicePreferences {

    /** A stored text value. */
    public final class Setting {
        private final String key;

        Setting(String key) {
            this.key = key;
        }

        public void b(String value) {
            // Written in the background by apply(), to the same file and keys that
            // PreferencesStore uses.
            prefs().edit().putString(key, value).apply();
        }
    }

    /** The stored consent. */
    public static final class Consent {
        private final ConsentSettings settings;

        Consent(ConsentSettings settings) {
            this.settings = settings;
        }

        /** Whether the user consents to the kind of storage. */
        public boolean f(h3.h type) {
            // Mapped by constant name. A constant with no ConsentType of the same name throws
            // IllegalArgumentException.
            return settings.isEnabled(ConsentType.valueOf(type.name()));
        }
    }

    private final Context context;
    /** The cached app instance id. */
    public final Setting f = new Setting(PreferencesStore.CACHED_ID);

    public ServicePreferences(Context context) {
        this.context = context;
    }

    public Consent n() {
        return new Consent(ConsentSettings.decode(prefs().getString("consent_settings", null)));
    }

    private SharedPreferences prefs() {
        // Opened on each call, with none of the worker or start-up checks that PreferencesStore
        // makes.
        return context.getSharedPreferences(PreferencesStore.FILE, Context.MODE_PRIVATE);
    }
}
