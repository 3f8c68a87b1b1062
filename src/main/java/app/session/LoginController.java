/*
 * Runs the login session. Successful LOGIN and REFRESH_TOKEN replies become stored tokens and API
 * authorization, and the login screen's result maps to events. The push token is registered, and
 * AUTH_REVOKE tears the session down and restarts the app. loggedIn is the shared flag: only
 * successful token replies set it, logout clears it, and registerFcmToken does nothing while it is
 * false. Most steps throw if BaseApp.currentActivity is null. The controller lives in
 * activeInstance until onDestroyed clears it.
 */
package app.session;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.api.ApiManager;
import app.api.Endpoint;
import app.base.BaseApp;
import app.courier.TokenData;
import app.fragment.BaseBindingActivity;
import app.fragment.BaseController;
import app.permission.BaseManager;
import app.prefs.PreferencesHelper;
import app.push.model.BaseResponse;
import app.request.PushTokenRequest;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.garvatix.ceptesokcourier.App;
import com.garvatix.ceptesokcourier.controller.activity.LoginActivity;
import com.garvatix.ceptesokcourier.service.LocationService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginController extends BaseManager {
    public static LoginController activeInstance;
    public boolean loggedIn;
    /**
     * These codes are drawn from shared counters when the class loads. They differ from other
     * codes taken from the same counters, but their actual values depend on load order.
     */
    public static final int LOGIN_REQUEST_CODE = BaseController.fragmentIdCounter.getAndIncrement();
    public static final int ON_LOGIN_OK = BaseController.activityIdCounter.getAndIncrement();
    public static final int ON_LOGIN_CANCELLED = BaseController.activityIdCounter.getAndIncrement();
    public static final int ON_LOGGED_OUT = BaseController.activityIdCounter.getAndIncrement();
    public static final int ON_FIREBASE_TOKEN_ADDED = BaseController.activityIdCounter.getAndIncrement();

    public static final class Holder {
        public static LoginController getInstance() {
            if (LoginController.activeInstance == null) {
                LoginController.activeInstance = new LoginController();
            }
            LoginController instance = LoginController.activeInstance;
            Intrinsics.checkNotNull(instance);
            return instance;
        }
    }

    @Override
    public final void onDestroyed() {
        // A destroyed controller no longer hears API answers, so the next getInstance builds a new one.
        activeInstance = null;
    }

    /**
     * Order matters here. Listeners are told first and the location service is stopped. Then every
     * stored credential and the shift flag are cleared and authorization is removed, before
     * ON_LOGGED_OUT is posted and the app restarts.
     */
    public static void logout(LoginController controller) {
        controller.loggedIn = false;
        BaseBindingActivity activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        // A local broadcast, so only in-process receivers registered for ACTION_LOG_OUT_RECEIVED
        // get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast((new Intent("ACTION_LOG_OUT_RECEIVED")).putExtra("EXTRA_LOG_OUT", true));
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        LocationService.ServiceController.stopIfRunning(activity);
        BaseBindingActivity host = BaseApp.currentActivity;
        // Only resetState tolerates a missing currentActivity; every other step here throws when it
        // is null.
        if (host != null) {
            host.resetState();
        }

        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        // Writes null for each stored session key: the tokens, stores, phone number and user name.
        PreferencesHelper.Companion.getInstance(activity).put("ACCESS_TOKEN", null);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        PreferencesHelper.Companion.getInstance(activity).put("TOKEN_TYPE", null);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        PreferencesHelper.Companion.getInstance(activity).put("REFRESH_TOKEN", null);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        PreferencesHelper.Companion.getInstance(activity).put("STORES", null);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        PreferencesHelper.Companion.getInstance(activity).put("PHONE_NUMBER", null);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        PreferencesHelper.Companion.getInstance(activity).put("USER_NAME", null);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        SharedPreferences preferences = PreferencesHelper.Companion.getInstance(activity).sharedPreferences;
        Intrinsics.checkNotNull(preferences);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IS_SHIFT_STARTED", false);
        // commit writes synchronously, so the shift flag is on disk before the process exits
        // below.
        editor.commit();
        App.Companion.getInstance().refreshingToken = false;
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        // Called with two nulls, the counterpart of the type and token pair set on a successful
        // login.
        ApiManager.Companion.getInstance(activity).setAuthorization(null, null);
        Object[] args = new Object[0];
        // Posted before the restart, because the exit below ends the process.
        postImmediate(controller, ON_LOGGED_OUT, args);
        activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        PackageManager pm = activity.getPackageManager();
        Intrinsics.checkNotNullExpressionValue(pm, "activity.packageManager");
        ComponentName name = null;
        // With no launch intent, the app is not restarted, and logout returns normally after
        // clearing state.
        Intent i = pm.getLaunchIntentForPackage(activity.getPackageName());
        if (i != null) {
            name = i.getComponent();
        }

        // Restart the app from its launcher activity
        if (name != null) {
            activity.startActivity(Intent.makeRestartActivityTask(name));
            // Exits right after the restart task is started, so nothing after this line runs.
            Runtime.getRuntime().exit(0);
        }
    }

    /**
     * Replaces the task with LoginActivity, tagged with LOGIN_REQUEST_CODE (the code
     * onActivityResult checks), and finishes the calling activity.
     */
    public static void startLoginActivity() {
        BaseBindingActivity activity = BaseApp.currentActivity;
        Intrinsics.checkNotNull(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        activity.finish();
    }

    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        if (reqCode == LOGIN_REQUEST_CODE) {
            Object[] args;
            // Any result other than RESULT_OK is reported as ON_LOGIN_CANCELLED; other request
            // codes are ignored.
            if (resultCode == Activity.RESULT_OK) {
                args = new Object[0];
                postImmediate(this, ON_LOGIN_OK, args);
            } else {
                args = new Object[0];
                postImmediate(this, ON_LOGIN_CANCELLED, args);
            }
        }

    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        Intrinsics.checkNotNullParameter(endpoint, "endpoint");
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
        super.onResponse(endpoint, baseResponse, success);
        if (endpoint == Endpoint.LOGIN && success) {
            // The reply is cast to TokenData. Its access, refresh and type values are stored, then
            // the type and access token become the API authorization.
            TokenData response = (TokenData) baseResponse;
            this.loggedIn = true;
            BaseBindingActivity activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            PreferencesHelper.Companion.getInstance(activity).put("ACCESS_TOKEN", response.getAccessToken());
            activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            PreferencesHelper.Companion.getInstance(activity).put("REFRESH_TOKEN", response.getRefreshToken());
            activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            PreferencesHelper.Companion.getInstance(activity).put("TOKEN_TYPE", response.getTokenType());
            activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            ApiManager.Companion.getInstance(activity).setAuthorization(response.getTokenType(), response.getAccessToken());
            // loggedIn is already true at this point, so the registration passes its guard.
            this.registerFcmToken(null);
        } else if (endpoint == Endpoint.REFRESH_TOKEN && success) {
            // Same storage as LOGIN, but no push token registration follows a refresh.
            TokenData response = (TokenData) baseResponse;
            this.loggedIn = true;
            BaseBindingActivity activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            PreferencesHelper.Companion.getInstance(activity).put("ACCESS_TOKEN", response.getAccessToken());
            activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            PreferencesHelper.Companion.getInstance(activity).put("REFRESH_TOKEN", response.getRefreshToken());
            activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            PreferencesHelper.Companion.getInstance(activity).put("TOKEN_TYPE", response.getTokenType());
            activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            ApiManager.Companion.getInstance(activity).setAuthorization(response.getTokenType(), response.getAccessToken());
        } else if (endpoint == Endpoint.AUTH_REVOKE && success) {
            // logout may exit the process, so nothing placed after it in this branch can be relied
            // on to run.
            logout(this);
        } else if (endpoint == Endpoint.ADD_FIREBASE_TOKEN) {
            Object[] args = new Object[0];
            postImmediate(this, ON_FIREBASE_TOKEN_ADDED, args);
        }

    }

    public final void registerFcmToken(String token) {
        // A silent no-op until a successful login or refresh has set loggedIn.
        if (!this.loggedIn) return;
        PushTokenRequest request = new PushTokenRequest();
        if (token == null) {
            BaseBindingActivity activity = BaseApp.currentActivity;
            Intrinsics.checkNotNull(activity);
            // A null argument means the token saved under FCM_TOKEN is reused.
            String storedToken = PreferencesHelper.Companion.getInstance(activity).get("FCM_TOKEN");
            // No stored token: request one from Firebase Messaging; it is stored and sent when it
            // arrives.
            if (storedToken == null || StringsKt.isBlank(storedToken)) {
                // The callback saves through appContext, which does not depend on a current
                // activity. It re-enters with a non-null token, so it cannot come back to this
                // branch. If the fetch never succeeds, nothing is sent.
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(fetchedToken -> {
                    PreferencesHelper.Companion.getInstance(BaseApp.appContext).put("FCM_TOKEN", fetchedToken);
                    registerFcmToken(fetchedToken);
                });
                return;
            }
            token = storedToken;
        }

        request.setToken(token);
        // Turns off the automatic server error display for this request.
        request.setShowAutoServerErrorMessageAllowed(false);
        BaseBindingActivity host = BaseApp.currentActivity;
        // Without a current activity, the request is dropped, not queued.
        if (host != null) {
            host.sendRequest(request, true);
        }
    }

}
