/*
 * Starts the app. onReady launches a one-time remote config fetch and activation, then either asks
 * the location tracker to check location settings or, when offline, shows a no-network dialog.
 * When settings are granted, stored tokens restore the logged-in state and a follow-up action is
 * posted after 2.5 s; when denied, the process exits. bindViews shows the version name and
 * bindListeners registers the tracker callback.
 */
package app.screens;

import remoteconfig.DirectExecutor;
import remoteconfig.DropFetchResult;
import remoteconfig.FetchContinuation;
import remoteconfig.FetchFailureLogger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import app.api.ApiManager;
import app.common.FragmentAction;
import app.prefs.PreferencesHelper;
import app.dialog.ConfirmDialog;
import app.fragment.NavFragment;
import app.permission.LocationTracker;
import app.session.LoginController;
import app.session.RemoteConfigAction;
import app.session.RemoteConfigController;
import app.util.NetworkUtils;

import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.App;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentSplashBinding;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashFragment extends NavFragment<FragmentSplashBinding> {

    public final Lazy<LocationTracker> presenterLazy = LazyKt.lazy(PresenterFactory.INSTANCE);

    public final LocationTracker.LocationCallback presenterListener = new LocationTracker.LocationCallback() {
        @Override
        public final void onSettingsGranted() {

            String accessToken = PreferencesHelper.Companion.getInstance(getHostActivity()).get("ACCESS_TOKEN");
            String refreshToken = PreferencesHelper.Companion.getInstance(getHostActivity()).get("REFRESH_TOKEN");
            String tokenType = PreferencesHelper.Companion.getInstance(getHostActivity()).get("TOKEN_TYPE");

            // Both tokens must be present to restore the session. The token type is passed on as
            // stored, even if it is null.
            if (refreshToken != null && accessToken != null) {
                LoginController.Holder.getInstance().loggedIn = true;
                ApiManager.Companion.getInstance(getHostActivity()).setAuthorization(tokenType, accessToken);
            }

            FragmentAction task = new FragmentAction(1, SplashFragment.this);
            // The action runs 2500 ms later through taskQueue and is dropped when taskQueue is
            // null.
            if (taskQueue != null) {
                taskQueue.postDelayed(task, 2500L);
            }
        }

        @Override
        public final void onSettingsDenied() {
            // exit(0) ends the process, so the throw after it is reached only if exit returns.
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    };

    @Override
    public final void onViewDestroyed() {
        super.onViewDestroyed();
        this.presenterLazy.getValue().destroy();
    }

    @Override
    public final void onReady() {
        super.onReady();

        RemoteConfigController instance = RemoteConfigController.Holder.getInstance();
        // Fetch and activate the remote config only once
        if (!instance.fetchInProgress) {
            // The flag is set before the fetch starts. Any later onReady that shares this
            // controller skips the fetch while the flag stays true.
            instance.fetchInProgress = true;
            FirebaseRemoteConfig remoteConfig = instance.remoteConfig;
            ConfigFetchHandler fetchHandler = remoteConfig.e;
            ConfigMetadataClient metadata = fetchHandler.g;
            long defaultInterval = ConfigFetchHandler.i;
            // The minimum interval is read under minimum_fetch_interval_in_seconds and falls back
            // to the handler's static default when nothing is stored.
            long minimumFetchInterval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
            // The handler's headers are copied so that adding the fetch-type header leaves the
            // handler's own map unchanged.
            HashMap headers = new HashMap<>(fetchHandler.h);
            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
            Task cachedConfigs = fetchHandler.e.b();
            FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumFetchInterval, headers);
            Task fetchTask = cachedConfigs.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new DropFetchResult(3));
            RemoteConfigAction activateAction = new RemoteConfigAction(3, remoteConfig);
            // Activation runs only after a successful fetch. The completion listener receives the
            // controller, and a failure listener is attached as well.
            fetchTask.onSuccessTask(remoteConfig.b, activateAction).addOnCompleteListener(new RemoteConfigAction(0, instance)).addOnFailureListener(new FetchFailureLogger(2));
        }

        // Connectivity is checked only after the fetch has been started, so an offline start still
        // launches the fetch.
        if (NetworkUtils.isOnline(getContext())) {
            this.presenterLazy.getValue().checkLocationSettings();
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog();
            confirmDialog.message = getString(R.string.none_network_dialog_error_msg);
            String string = getString(R.string.ok_button);
            NoNetworkDialogAction action = NoNetworkDialogAction.INSTANCE;
            confirmDialog.positiveButtonText = string;
            confirmDialog.positiveAction = action;
            confirmDialog.positiveButtonBackgroundRes = R.drawable.bg_red_hollow;
            confirmDialog.show(this.getHostActivity());
        }
    }

    @Override
    public final void bindViews() {
        FragmentSplashBinding binding = this.binding;
        TextView tvVersionInformation = binding.tvVersionInformation;
        String versionName;
        try {
            Context context = App.Companion.getInstance().getApplicationContext();
            // A versionName of "2.3.1" shows "v2.3.1". Any exception while reading package info
            // leaves the text empty.
            versionName = "v" + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "";
        }
        tvVersionInformation.setText(versionName);
    }

    @Override
    public final void bindListeners() {
        // presenterListener receives the tracker's settings result only after this registration.
        this.presenterLazy.getValue().addCallback(this.presenterListener);
    }
}
