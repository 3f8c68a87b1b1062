/*
 * A no-argument callback that decides, from the given page, where the app goes next. It tests the
 * permissions one by one, each gated by the SDK level that introduced it, and the first missing
 * one picks a permission page that is pushed onto the navigation stack. Only when none is missing
 * does it read the login state, which leads either to the main screen or to the sign-in flow.
 */
package app.common;

import android.Manifest;
import android.os.Build;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.permission.PermissionManager;
import app.permission.BackgroundLocationPermissionFragment;
import app.permission.ForegroundServicePermissionFragment;
import app.permission.LocationPermissionFragment;
import app.permission.NotificationPermissionFragment;
import app.session.LoginController;
import app.ui.base.BaseActivity;

import com.garvatix.ceptesokcourier.controller.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The step after the splash (kind 1): the screen of the first permission still missing, in the
 * order the permission screens ask for them; with every permission granted, the main screen for a
 * restored session, otherwise sign-in.
 */
public final class FragmentAction extends Lambda<Unit> implements Function0<Unit> {
    public final NavFragment<?> fragment;

    public FragmentAction(int kind, NavFragment<?> fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // The host activity serves both as the context for permission checks and as the stack the
        // permission page is pushed onto.
        BaseActivity<?> activity = fragment.getHostActivity();
        Class<?> next = null;
        if (!PermissionManager.PermissionChecker.isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            next = LocationPermissionFragment.class;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionManager.PermissionChecker.isGranted(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            next = BackgroundLocationPermissionFragment.class;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionManager.PermissionChecker.isGranted(activity, Manifest.permission.POST_NOTIFICATIONS)) {
            next = NotificationPermissionFragment.class;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !PermissionManager.PermissionChecker.isGranted(activity, Manifest.permission.FOREGROUND_SERVICE_LOCATION)) {
            next = ForegroundServicePermissionFragment.class;
        }
        if (next != null) {
            BaseFragmentActivity.pushFragment(activity, next, null, 1, 2);
        } else if (LoginController.Holder.getInstance().loggedIn) {
            MainActivity.Navigator.startMain(activity);
        } else {
            LoginController.startLoginActivity();
        }
        return Unit.INSTANCE;
    }
}
