/*
 * Keeps an in-memory map from package name to AppRecord. Both methods lock the instance, and
 * saving again for a package replaces its earlier record.
 */
package app.measurement;

import java.util.HashMap;

/**
 * The host's records of the apps it measures, by package.
 */
public final class AppDatabase extends Initializable {
    private final HashMap<String, AppRecord> apps = new HashMap<>();

    public AppDatabase(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    public synchronized AppRecord findApp(String packageName) {
        // Gives null for a package that was never saved.
        return apps.get(packageName);
    }

    public synchronized void saveApp(String packageName, AppRecord record) {
        apps.put(packageName, record);
    }
}
