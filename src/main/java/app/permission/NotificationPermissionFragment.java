/*
 * Shows the notification permission screen, whose PermissionManager exists only on Android 13
 * (TIRAMISU) and later. The allow button requests POST_NOTIFICATIONS. After a grant, the host
 * moves to the first missing screen among fine location, background location and
 * foreground-service location, or else to main or login.
 */
package app.permission;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentNotificationPermissionFragmentBinding;

import java.util.Objects;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.util.ViewUtils;
import app.session.LoginController;

public final class NotificationPermissionFragment extends
    NavFragment<FragmentNotificationPermissionFragmentBinding> implements
    PermissionManager.PermissionCallback, View.OnClickListener {
    /**
     * Null below Android 13 because bindViews skips it; the sibling screens push this screen only
     * from TIRAMISU on.
     */
    public PermissionManager mPermissionManager;

    @Override
    public void bindViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mPermissionManager = new PermissionManager(
                this, getString(R.string.permission_rationale_notification), new String[]{Manifest.permission.POST_NOTIFICATIONS}
            );
        }
    }

    // Opens the screen of the next missing permission, or leaves the permission flow once all are granted.
    @Override
    public void onGranted() {
        // Fine location comes first in the order. Example: on Android 14 with both location grants
        // held but FOREGROUND_SERVICE_LOCATION missing, the first two tests pass and the third
        // pushes ForegroundServicePermissionFragment.
        if (!PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), LocationPermissionFragment.class, null, 1, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), BackgroundLocationPermissionFragment.class, null, 1, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.FOREGROUND_SERVICE_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), ForegroundServicePermissionFragment.class, null, 1, 2);
        } else if (LoginController.Holder.getInstance().loggedIn) {
            MainActivity.Navigator.startMain(getHostActivity());
        } else {
            LoginController.startLoginActivity();
        }
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onClick(View view) {
        // View does not override equals, so this is an identity check, and only the allow button
        // starts a request.
        if (Objects.equals(view, binding.btnNotificationPermissionAllow)) {
            mPermissionManager.requestPermissions();
        }
    }

    @Override
    public void onLayoutReady() {
        ViewUtils.setClickListener(binding.btnNotificationPermissionAllow, this);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Clears the animation view's animation after the base teardown runs.
        binding.lavNotification.clearAnimation();
    }
}
