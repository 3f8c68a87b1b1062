/*
 * Sets up Firebase Remote Config. onInit takes the default FirebaseRemoteConfig from the default
 * FirebaseApp and builds settings with the builder's b field set to 0. It hands them to
 * ApplySettingsTask through Tasks.call. The settings are applied asynchronously, so onInit returns
 * before they take effect. The controller lives in the static activeInstance until onDestroyed
 * clears it.
 */
package app.session;

import remoteconfig.ApplySettingsTask;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import app.permission.BaseManager;

import com.google.firebase.FirebaseApp;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Tasks;

public final class RemoteConfigController extends BaseManager {
    public static RemoteConfigController activeInstance;
    public Long minFetchInterval;
    public Long fetchTimeout;
    public String configVersion;
    public FirebaseRemoteConfig remoteConfig;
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
        // Looks up the RemoteConfigComponent registered with the default FirebaseApp and takes its
        // default instance. This throws if no default FirebaseApp has been initialized.
        FirebaseRemoteConfig config = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkNotNullExpressionValue(config, "getInstance()");
        this.remoteConfig = config;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.b = 0L;
        Unit unit = Unit.INSTANCE;
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder);
        FirebaseRemoteConfig remoteConfig = this.remoteConfig;
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
            throw null;
        }
        ApplySettingsTask applySettings = new ApplySettingsTask(remoteConfig, settings);
        // Tasks.call runs applySettings on the executor given as remoteConfig.b. It returns a Task
        // that nothing here keeps, so no caller waits for the settings to be applied.
        Tasks.call(remoteConfig.b, applySettings);
    }

    @Override
    public final void onDestroyed() {
        activeInstance = null;
    }
}
