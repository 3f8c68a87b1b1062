/*
 * Builds and holds every component of one app's measurement client and guards access to them. The
 * constructor creates and initializes the task queue and the logger first, then builds the rest,
 * and as its last step posts a start-up task to that queue carrying the launch first-open time and
 * settings. Each start() call, such as the one from ComponentStarter, adds one to
 * initializedComponents. The getters for metadata, the service component and the event store throw
 * IllegalStateException while their component is not initialized, so callers must wait until
 * start-up has set and initialized it.
 */
package app.measurement;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicInteger;

import app.instantapp.InstantAppCheckerHolder;

/**
 * The measurement client of one app: its components, built from the launch settings, and the
 * start-up sequence the worker runs once they exist.
 */
public class MeasurementApp extends y0_2 implements AppComponents {
    public final AppMeasurementConfig launchConfig;
    public final Context context;
    public final String packageName;
    public final Clock time = DefaultClock.getInstance();
    public final long startTime;
    public final AtomicInteger initializedComponents = new AtomicInteger();
    public int expectedComponents;
    public final TaskQueue taskQueue;
    public final Logger logger;
    public final AppConfig config;
    public final PreferencesStore preferences;
    public final MeasurementHelper helper;
    public final EventStore eventStore;
    public final HandlerComponent handlerComponent;
    public final DataStore dataStore = new DataStore();
    public ComponentStarter componentStarter;
    public AppMetadata appMetadata;
    public NetworkComponent networkComponent;
    public ServiceComponent serviceComponent;
    public boolean initialized;

    public MeasurementApp(AppMeasurementConfig launchConfig) {
        super(launchConfig.appContext);
        this.launchConfig = launchConfig;
        context = launchConfig.appContext;
        packageName = launchConfig.packageName;
        // Uses the install time from the launch settings when one is given; otherwise it uses the
        // clock's current time.
        startTime = launchConfig.installTime != null ? launchConfig.installTime : time.currentTimeMillis();
        taskQueue = new TaskQueue(this);
        // The queue is made ready before any other component exists, because the last statement of
        // this constructor posts to it.
        taskQueue.initialize();
        logger = new Logger(this);
        logger.initialize();
        config = new AppConfig(this);
        preferences = new PreferencesStore(this);
        helper = new MeasurementHelper(this);
        eventStore = new EventStore(this);
        eventStore.initialize();
        handlerComponent = new HandlerComponent(this);
        handlerComponent.initialize();
        // This task is posted only after every field above has been assigned, so the task finds
        // them all set.
        taskQueue.post(new TaskRunner(this, 1, new StartupOptions(launchConfig.firstOpenTime, launchConfig.settings)));
    }

    /** Counts one more component as started. */
    public void start() {
        // Atomic, so the count stays exact even when components finish on different threads.
        initializedComponents.incrementAndGet();
    }

    public void onComponentInitialized() {
        start();
    }

    public AppMetadata getAppMetadata() {
        requireInitialized(appMetadata);
        return appMetadata;
    }

    public ServiceComponent getServiceComponent() {
        requireComponent(serviceComponent);
        return serviceComponent;
    }

    /** The service component, which also sends the client's data. */
    public EventProcessor getEventProcessor() {
        return getServiceComponent();
    }

    public EventStore getEventStoreCore() {
        requireStarted(eventStore);
        return eventStore;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    /**
     * Whether measurement runs: off when the manifest deactivates collection, else the stored
     * switch, the manifest's, the launch settings' collection default, their measurement flag.
     */
    public boolean isMeasurementEnabled() {
        // The manifest's deactivation overrides everything else. For example, a stored
        // measurement_enabled of true still yields false here.
        if (config.isDeferredCollection()) {
            return false;
        }
        SharedPreferences stored = preferences.getSharedPreferences();
        if (stored.contains("measurement_enabled")) {
            // The fallback of true is never used, because contains() was checked just before.
            return stored.getBoolean("measurement_enabled", true);
        }
        Boolean manifest = config.getBooleanFlag("firebase_analytics_collection_enabled");
        if (manifest != null) {
            return manifest;
        }
        Boolean collection = launchConfig.dataCollectionDefaultEnabled;
        // For example, if dataCollectionDefaultEnabled is false and measurementEnabled is true,
        // the result is false; the measurement flag counts only when the collection default is
        // null.
        return collection != null ? collection : launchConfig.measurementEnabled;
    }

    /**
     * Whether nothing can be uploaded: measurement is off, a network permission is missing, or
     * (outside instant apps and debug mode) the receiver or service is not registered.
     */
    public boolean isAnalyticsDisabled() {
        // The permission set stays empty until helper.prepare() has run, so before that this
        // returns true.
        if (!isMeasurementEnabled() || !helper.hasPermission("android.permission.INTERNET")
                || !helper.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
            return true;
        }
        // Inside an instant app or in debug mode, registration is not checked. Otherwise, a
        // missing or disabled receiver or service makes the result true.
        return !InstantAppCheckerHolder.getInstance(context).isCallerInstantApp() && !config.isDebugMode()
                && (!MeasurementHelper.isReceiverEnabled(context) || !MeasurementHelper.isServiceEnabled(context));
    }

    public static void checkComponent(Object component) {
        k(component);
    }

    public static void requireComponent(Initializable component) {
        checkComponent(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void checkInitialized(Initializable component) {
        requireComponent(component);
    }

    public static void requireStarted(Initializable component) {
        requireComponent(component);
    }

    /**
     * Same check as requireComponent, but for a StartupComponent's own initialized flag.
     */
    public static void requireInitialized(StartupComponent component) {
        checkComponent(component);
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Clock getClock() {
        return time;
    }

    /**
     * Despite its name, this returns the logger, the same object that getLogger() returns.
     */
    @Override
    public Logger getConfig() {
        return logger;
    }

    @Override
    public AppLogger getLogger() {
        return logger;
    }

    @Override
    public TaskQueue getService() {
        return taskQueue;
    }
}
