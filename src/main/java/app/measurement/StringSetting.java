/*
 * Reads one string key from the PreferencesStore's shared preferences, null when absent. It writes
 * with apply, which returns before the value reaches disk.
 */
package app.measurement;

/**
 * A stored text value; setting null removes it.
 */
public final class StringSetting {
    private final PreferencesStore store;
    private final String key;

    public StringSetting(PreferencesStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        return store.getSharedPreferences().getString(key, null);
    }

    public void set(String value) {
        store.getSharedPreferences().edit().putString(key, value).apply();
    }
}
