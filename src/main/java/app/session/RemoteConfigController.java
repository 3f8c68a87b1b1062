package app.session;

import M4.d_2;
import M4.f_2;
import M4.k_2;
import M4.n_2;

import app.permission.BaseManager;

import com.google.firebase.FirebaseApp;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Tasks;

/**
 * Singleton that, on init, obtains a config object from the default FirebaseApp and applies
 * settings to it.
 */
public final class RemoteConfigController extends BaseManager {
    public static RemoteConfigController activeInstance;
    public Long minFetchInterval;
    public Long fetchTimeout;
    public String configVersion;
    public f_2 remoteConfig;
    public boolean fetchInProgress;
    public Long lastFetchTime;
    public Boolean defaultsApplied;
    public Boolean developerMode;
    public Long lastActivateTime;
    /** The config's location retry limit, read when the splash fetch ends. */
    public Long locationRetryLimit;

    public static final class Holder {
        public static RemoteConfigController getInstance() {
            if (RemoteConfigController.activeInstance == null) {
                RemoteConfigController.activeInstance = new RemoteConfigController();
            }
            RemoteConfigController instance = RemoteConfigController.activeInstance;
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    @Override
    public final void onInit() {
        f_2 config = FirebaseApp.getInstance().get(n_2.class).b();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        // Stored before the settings task is built, because that task takes it as its receiver.
        this.remoteConfig = config;
        k_2.a_2 settingsBuilder = new k_2.a_2();
        settingsBuilder.b = 0L;
        Unit unit = Unit.INSTANCE;
        k_2 settings = new k_2(settingsBuilder);
        f_2 remoteConfig = this.remoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        d_2 applySettings = new d_2(remoteConfig, settings);
        Tasks.call(remoteConfig.b, applySettings);
    }

    @Override
    public final void onDestroyed() {
        // Clears the singleton so the next Holder.getInstance creates and initializes a new
        // controller.
        activeInstance = null;
    }
}
