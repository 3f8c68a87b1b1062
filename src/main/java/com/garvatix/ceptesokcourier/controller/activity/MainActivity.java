package com.garvatix.ceptesokcourier.controller.activity;

import app.dialog.TrainingAnnouncementDialog;
import app.duties.DutiesFragment;
import app.fragment.BaseFragmentActivity;
import app.model.ChannelIntentApi;
import app.order.ui.DeferredAction;
import app.session.AnnouncementController;
import app.ui.base.BaseActivity;
import app.view.BaseLayout;
import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.fragment.SideMenuFragment;
import com.garvatix.ceptesokcourier.databinding.ActivityMainBinding;
import com.garvatix.ceptesokcourier.service.LocationService;
import com.garvatix.ceptesokcourier.view.layout.DefaultToolbarLayout;

import java.util.ArrayList;

/**
 * The main screen: the toolbar, the page container with the bottom navigation, and the side menu
 * in a drawer. It opens on the duties.
 */
public final class MainActivity extends BaseActivity<ActivityMainBinding> {
    /** Whether the mock-location notice is on screen, so it is not shown twice. */
    public boolean gpsPopupShown;
    /** Stops the location service for this screen; made on first use. */
    public final Lazy<LocationService.ServiceController> serviceControllerLazy = LazyKt.lazy(() -> new LocationService.ServiceController(this));
    /** The mock-location notice; when the courier leaves it, the flag clears and the service stops. */
    private final ActivityResultLauncher<Intent> mockLocationNotice = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> new DeferredAction(2, this).invoke());
    /** The location service got a mocked fix: the courier is told once. */
    private final BroadcastReceiver mockLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag stops later broadcasts from opening the notice again while it is on screen.
            // It clears when the notice returns.
            if (!gpsPopupShown) {
                gpsPopupShown = true;
                mockLocationNotice.launch(new Intent(context, MockLocationInformationActivity.class));
            }
        }
    };

    public static final class Navigator {
        /**
         * Opens the main screen in a new task and closes the screen that led here.
         */
        public static void startMain(Activity activity) {
            Intent intent = new Intent(activity, MainActivity.class);
            // NEW_TASK together with CLEAR_TASK drops the sign-in screen and any other screen
            // beneath, so going back from the main screen leaves the app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            // The calling screen ends here; LoginActivity sets its result before it calls.
            activity.finish();
        }
    }

    @Override
    public final View getFragmentContainer() {
        return binding.flFragmentContainer;
    }

    @Override
    public final void initAfterInflate() {
        // commitNow adds the side menu at once, so it is in place before the steps below run.
        getSupportFragmentManager().beginTransaction().replace(R.id.frMenu, new SideMenuFragment()).commitNow();
        // Makes sure the announcement controller exists from the main screen on; the instance is
        // not kept here.
        AnnouncementController.Holder.getInstance();
        // Location tracking runs while the courier is signed in; logout stops it.
        ChannelIntentApi.startForegroundService(this, new Intent(this, LocationService.class));
        // The action name must match the location service's broadcast. The receiver is
        // unregistered in releaseResources.
        LocalBroadcastManager.getInstance(this).registerReceiver(mockLocationReceiver, new IntentFilter("ACTION_MOCK_LOCATION_RECEIVED"));
        // Same arguments as a tap on the duties entry of the bottom navigation, so the first page
        // matches that entry.
        BaseFragmentActivity.pushFragment(this, DutiesFragment.class, null, 17, 2);
        TrainingAnnouncementDialog.showIfNotShown(this);
    }

    @Override
    public final void releaseResources() {
        // Pairs the register in initAfterInflate, and runs before the base class releases the
        // rest.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mockLocationReceiver);
        super.releaseResources();
    }

    @Override
    public final void handleEvent(int eventId, Object... args) {
        // The toolbar's menu icon opens the drawer; a choice in the side menu closes it.
        if (eventId == DefaultToolbarLayout.sideMenuActionId) {
            // START is the side the drawer opens from, which follows the layout direction.
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else if (eventId == DefaultToolbarLayout.reservedActionId) {
            binding.drawerLayout.closeDrawers();
        }
    }

    /**
     * The route was planned: the page shown loads its list again, as on a pull, in the new order.
     */
    public void onSortComplete() {
        // A page without pull-to-refresh keeps its list as it is.
        if (currentFragment instanceof SwipeRefreshLayout.OnRefreshListener) {
            ((SwipeRefreshLayout.OnRefreshListener) currentFragment).onRefresh();
        }
    }

    /**
     * Routing finished on the server: the side menu closes and the bars follow the page shown.
     */
    public void onReset() {
        binding.drawerLayout.closeDrawers();
        onRefresh();
    }

    /**
     * The screen's bars (toolbar, bottom navigation) follow the page shown again.
     */
    public void onRefresh() {
        // Walks a copy, so a layout that changes mBaseLayouts while refreshing does not break the
        // loop.
        for (BaseLayout<?> layout : new ArrayList<>(mBaseLayouts)) {
            layout.onRefresh();
        }
    }
}
