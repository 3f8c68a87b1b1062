/*
 * Shows the background-location permission screen. The allow button asks PermissionManager for
 * ACCESS_BACKGROUND_LOCATION. After a grant, the host goes to the first still-missing screen among
 * fine location, notifications and foreground-service location, or else to main or login. The
 * three sibling screens share this routing, and each leaves itself out of its own chain.
 */
package app.permission;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentBackgroundLocationPermissionBinding;

import java.util.Objects;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.util.ViewUtils;
import app.session.LoginController;

public final class BackgroundLocationPermissionFragment extends
    NavFragment<FragmentBackgroundLocationPermissionBinding> implements
    PermissionManager.PermissionCallback, View.OnClickListener {
    /**
     * Left null below Android 10 (Q), where bindViews skips creating it. The sibling screens push
     * this screen only on Q or newer.
     */
    public PermissionManager mPermissionManager;

    @Override
    public void bindViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mPermissionManager = new PermissionManager(
                this, getString(R.string.permission_rationale_announcement_background_location), new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}
            );
        }
    }

    // Opens the screen of the next missing permission, or leaves the permission flow once all are granted.
    @Override
    public void onGranted() {
        // Fine location is checked first, so if it is not held, the user goes back to that screen.
        // Example: on Android 13 with fine location held and notifications off, this test passes
        // and the next branch pushes NotificationPermissionFragment.
        if (!PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), LocationPermissionFragment.class, null, 1, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.POST_NOTIFICATIONS)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), NotificationPermissionFragment.class, null, 1, 2);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.FOREGROUND_SERVICE_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), ForegroundServicePermissionFragment.class, null, 1, 2);
        } else if (LoginController.Holder.getInstance().loggedIn) {
            MainActivity.Navigator.startMain(getHostActivity());
        } else {
            LoginController.startLoginActivity();
        }
    }

    /**
     * A refusal does nothing; the user stays on this screen and can tap allow again.
     */
    @Override
    public void onDenied() {
    }

    @Override
    public void onClick(View view) {
        if (Objects.equals(view, binding.btnBackgroundLocationPermissionAllow)) {
            mPermissionManager.requestPermissions();
        }
    }

    @Override
    public void onLayoutReady() {
        ViewUtils.setClickListener(binding.btnBackgroundLocationPermissionAllow, this);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Stops the animation view's animation once the view is torn down.
        binding.lavBackgroundLocation.clearAnimation();
    }
}
