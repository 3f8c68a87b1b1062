package app.measurement;

import java.util.HashMap;

/**
 * The service side of measurement: keeps each app's latest request, its version record and its
 * conditional properties.
 */
public class TaskHost {
    public final MeasurementApp app;
    public final AppDatabase database;
    private final HashMap<String, EventRequest> requests = new HashMap<>();
    private final HashMap<String, ConditionalPropertyRecord> properties = new HashMap<>();

    public TaskHost(MeasurementApp app) {
        this.app = app;
        database = new AppDatabase(app);
    }

    /** Opens the host's database on first use. */
    public void beginTask() {
        // The check means repeated tasks open the database only once.
        if (!database.initialized) {
            database.initialize();
        }
    }

    public TaskQueue getTaskQueue() {
        return app.taskQueue;
    }

    public void verifyState() {
        ensureInitialized(database);
    }

    /** The latest request of the package; null when it sent none. */
    public EventRequest findRequest(String packageName) {
        return requests.get(packageName);
    }

    /** Keeps the request as its app's latest and records the app's version. */
    public void processRequest(EventRequest request) {
        // Keyed by app id, so a later request from the same app replaces the earlier one.
        // findRequest reads the same map.
        requests.put(request.appId, request);
        // The version record is saved on every request, not only when the version changes.
        database.saveApp(request.appId, new AppRecord(request.appVersion, request.appVersionCode, request.dynamiteVersion));
    }

    /** Takes a request that comes without the begin step. */
    public void process(EventRequest request) {
        beginTask();
        // The begin step runs first, so the database is open before the app is saved.
        processRequest(request);
    }

    public void handleRemoval(ConditionalPropertyRecord record, EventRequest request) {
        // The key is the package name and the property name joined by "/". handleUpdate must build
        // it the same way, or the removal misses.
        properties.remove(record.packageName + "/" + record.property.name);
    }

    public void handleUpdate(ConditionalPropertyRecord record, EventRequest request) {
        properties.put(record.packageName + "/" + record.property.name, record);
    }

    /** Fails when the component is missing or not initialized. */
    public static void ensureInitialized(Initializable component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        // The null check comes first, so checkInitialized() is never called on null.
        component.checkInitialized();
    }
}
