package app.measurement;

/**
 * A stored point in time (milliseconds), 0 when none is stored.
 */
public final class FirstOpenTimestamp {
    private final PreferencesStore store;
    private final String key;

    public FirstOpenTimestamp(PreferencesStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public long get() {
        // 0 means none stored, so a stored time of 0 cannot be told apart from no time.
        return store.getSharedPreferences().getLong(key, 0L);
    }

    public void set(long time) {
        store.getSharedPreferences().edit().putLong(key, time).apply();
    }
}
