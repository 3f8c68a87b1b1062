package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The client's stored state: consent and its source, first open, session, cached ids and settings.
 * Read and written on the worker once started.
 */
public final class PreferencesStore extends StartupComponent {
    public static final String FILE = "com.google.android.gms.measurement.prefs";
    public static final String CACHED_ID = "cached_app_instance_id";
    /** How long a session lasts after it starts. */
    private static final long SESSION_TIMEOUT = 30 * 60 * 1000L;
    public SharedPreferences prefs;
    public final FirstOpenTimestamp firstOpen = new FirstOpenTimestamp(this, "first_open_time");
    public final FirstOpenTimestamp sessionStart = new FirstOpenTimestamp(this, "session_start");
    public final StringSetting appInstanceIdSetting = new StringSetting(this, "app_instance_id");
    public final StringSetting gmpAppIdSetting = new StringSetting(this, CACHED_ID);
    public final StringSetting remoteConfigSetting = new StringSetting(this, "remote_config_rollouts");
    public final BooleanSetting measurementEnabledSetting = new BooleanSetting(this, "measurement_started");
    public final BundleSetting savedParams = new BundleSetting(this, "default_event_parameters");

    public PreferencesStore(MeasurementApp app) {
        super(app);
    }

    /** Opens the preferences file. */
    public void initialize() {
        // ServicePreferences opens the same file by this name, so both read and write the same
        // keys.
        prefs = app.context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Fails off the worker or before start-up opened the file. */
    public void ensureInitialized() {
        // The thread is checked first, so a caller off the worker fails even after start-up.
        checkThread();
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SharedPreferences getSharedPreferences() {
        ensureInitialized();
        return prefs;
    }

    /** The stored consent; DEFAULT when none is stored. */
    public ConsentSettings getConsentSettings() {
        return ConsentSettings.decode(getSharedPreferences().getString("consent_settings", null));
    }

    /** Whether consent from the source may replace the stored consent (lower sources win). */
    public boolean isEnabledFor(int source) {
        // With nothing stored, the source counts as 100. If 30 is stored, source 20 or 30 may
        // replace the consent and 40 may not.
        return source <= getSharedPreferences().getInt("consent_source", 100);
    }

    void setConsent(ConsentSettings consent, int source) {
        // Consent and its source go into one edit, so they are stored together. apply() writes in
        // the background.
        getSharedPreferences().edit().putString("consent_settings", consent.encode()).putInt("consent_source", source).apply();
    }

    /** Whether the stored session has run out by the given time. */
    public boolean isExpired(long now) {
        long start = sessionStart.get();
        // A start of 0 means no session is stored, and that never counts as expired. With start
        // 1,000,000, a now of 2,800,001 is expired but 2,800,000 is not.
        return start != 0 && now - start > SESSION_TIMEOUT;
    }

    public void setDeferredCollection(boolean deferred) {
        getSharedPreferences().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
