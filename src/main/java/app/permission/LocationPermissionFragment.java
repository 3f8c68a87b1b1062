/*
 * Shows the fine-location permission screen, the only one of the four whose PermissionManager is
 * built on every SDK level. The allow button requests ACCESS_FINE_LOCATION. After a grant, the
 * host moves to the first missing screen among background location, notifications and
 * foreground-service location, or else to main or login.
 */
package app.permission;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentLocationPermissionFragmentBinding;

import java.util.Objects;

import app.fragment.BaseFragmentActivity;
import app.fragment.NavFragment;
import app.util.ViewUtils;
import app.session.LoginController;

public final class LocationPermissionFragment extends
    NavFragment<FragmentLocationPermissionFragmentBinding> implements
    PermissionManager.PermissionCallback, View.OnClickListener {
    public PermissionManager mPermissionManager;

    @Override
    public void bindViews() {
        // Created unconditionally, unlike in the siblings, since each sibling routes here on any
        // SDK level whenever fine location is missing.
        mPermissionManager = new PermissionManager(
            this, getString(R.string.permission_rationale_location), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
        );
    }

    // Opens the screen of the next missing permission, or leaves the permission flow once all are granted.
    @Override
    public void onGranted() {
        // Fine location is not rechecked here. Example: on Android 9, the Q, TIRAMISU and
        // UPSIDE_DOWN_CAKE tests all fail, so the flow goes straight to main or login.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !PermissionManager.PermissionChecker.isGranted(getHostActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            BaseFragmentActivity.pushFragment(getHostActivity(), BackgroundLocationPermissionFragment.class, null, 1, 2);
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
     * Nothing happens on refusal; the screen stays and allow can be tapped again.
     */
    @Override
    public void onDenied() {
    }

    @Override
    public void onClick(View view) {
        if (Objects.equals(view, binding.btnLocationPermissionAllow)) {
            mPermissionManager.requestPermissions();
        }
    }

    @Override
    public void onLayoutReady() {
        // Registers this fragment as the allow button's click listener, which routes taps to
        // onClick.
        ViewUtils.setClickListener(binding.btnLocationPermissionAllow, this);
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        binding.lavLocation.clearAnimation();
    }
}
