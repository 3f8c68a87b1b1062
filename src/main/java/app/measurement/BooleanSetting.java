/*
 * Writes one boolean under its key in the store's shared preferences.
 */
package app.measurement;

/**
 * A stored switch.
 */
public final class BooleanSetting {
    private final PreferencesStore store;
    private final String key;

    public BooleanSetting(PreferencesStore store, String key) {
        this.store = store;
        this.key = key;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk later.
     */
    public void set(boolean value) {
        store.getSharedPreferences().edit().putBoolean(key, value).apply();
    }
}
