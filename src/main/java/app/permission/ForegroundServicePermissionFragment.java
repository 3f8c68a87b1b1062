/*
 * Shows the foreground-service-location permission screen, whose manager is built only on Android
 * 14 (UPSIDE_DOWN_CAKE) and later. The allow button asks PermissionManager for
 * FOREGROUND_SERVICE_LOCATION. After a grant, the host goes to the first missing screen among fine
 * location, background location and notifications, or else to main or login.
 */
package app.permission;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentForegroundServicePermissionBinding;

import java.util.Objects;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.util.ViewUtils;
import app.session.LoginController;

public final class ForegroundServicePermissionFragment extends
    NavFragment<FragmentForegroundServicePermissionBinding> implements
    PermissionManager.PermissionCallback, View.OnClickListener {

    /**
     * Null below Android 14 because bindViews skips it. The sibling screens push this screen only
     * on that release or newer.
     */
    public PermissionManager mPermissionManager;

    @Override
    public void bindViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            mPermissionManager = new PermissionManager(
                this, getString(R.string.permission_rationale_foreground_service_location), new String[]{Manifest.permission.FOREGROUND_SERVICE_LOCATION}
            );
        }
    }

    // Opens the screen of the next missing permission, or leaves the permission flow once all are granted.
    @Override
    public void onGranted() {
        if (!PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), LocationPermissionFragment.class, null, 1, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), BackgroundLocationPermissionFragment.class, null, 1, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), NotificationPermissionFragment.class, null, 1, 2);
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
        // Only the allow button starts a request; any other view passed here is ignored.
        if (Objects.equals(view, binding.btnAllow)) {
            mPermissionManager.requestPermissions();
        }
    }

    @Override
    public void onLayoutReady() {
        ViewUtils.setClickListener(binding.btnAllow, this);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        binding.lottie.clearAnimation();
    }

}
