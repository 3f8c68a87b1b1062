/*
 * Shows the courier's account details and starts a shift, both through requests tagged with the
 * device location. onReady and a plate-list result call attemptToSendAccountRequest, and the
 * start-working button calls attemptToSendAccountStartShiftRequest. Each attempt waits for
 * LocationService to report a position, re-posting itself through taskQueue once a second up to a
 * retry limit, then sends with the coordinates or with 0,0. onResponse fills the views and
 * preferences from the account reply, or stores the shift flag and then either opens
 * DutiesFragment or shows a not-in-area dialog. Both attempt paths share attemptCount.
 */
package app.screens;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.Endpoint;

import app.ui.base.BaseBindingFragment;

import com.google.android.gms.maps.model.LatLng;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentAccountBinding;
import com.garvatix.ceptesokcourier.service.LocationService;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import app.session.RemoteConfigController;

import app.dialog.ConfirmDialog;

import app.duties.DutiesFragment;

import app.prefs.PreferencesHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Objects;

import app.order.CourierNearestStore;

import app.fragment.BaseFragmentActivity;

import app.push.model.BaseResponse;

import request.AccountRequest;
import request.StartShiftRequest;

import app.courier.CourierData;
import app.courier.NearbyStoreData;

import app.task.TaskQueue;

import kotlin.text.StringsKt;

import app.util.ViewUtils;

public final class AccountFragment extends BaseBindingFragment<FragmentAccountBinding> implements View.OnClickListener {

    /**
     * Counts calls during the current wait for a location. It is shared by both attempt methods,
     * so interleaved retries of the two count against one limit, and it is reset to 0 after either
     * send method returns.
     */
    public int attemptCount;

    @Override
    public final boolean isToolbarVisible() {
        return false;
    }

    public final boolean shouldShowBottomNav() {
        return false;
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.account;
    }

    public final void attemptToSendAccountRequest() {

        int attempt = ++attemptCount;
        LatLng lastLatLng = LocationService.lastLatLng;

        if (lastLatLng == null) {

            // A null remote limit falls back to 4. Example with 4 and no location: attempts 1, 2
            // and 3 each post a retry, and attempt 4 sends 0,0, about three seconds after the
            // first call.
            Long maxTryCount = RemoteConfigController.Holder.getInstance().locationRetryLimit;

            // Retry after a second until a location is known or the limit is reached.
            if (attempt < (maxTryCount != null ? maxTryCount.longValue() : 4L)) {
                getHostActivity().showLoading();
                // Wraps this method as a function reference so the queue can call it again later;
                // attemptCount is not reset, so the next call keeps counting.
                AttemptSendAccountRequest retry = new AttemptSendAccountRequest(0, this, AccountFragment.class,
                        "attemptToSendAccountRequest", "attemptToSendAccountRequest()V", 0);
                // If taskQueue is null, no retry is posted and the method still returns here.
                TaskQueue queue = taskQueue;
                if (queue != null) {
                    queue.postDelayed(retry, 1000L);
                }
                return;
            }

            // The limit was reached without a location, so the request goes out with 0,0
            // coordinates.
            sendAccountRequest(0.0, 0.0);

        } else {
            sendAccountRequest(lastLatLng.latitude, lastLatLng.longitude);
        }

        // Reached only after a send, so the next wait starts counting from 1.
        attemptCount = 0;
    }

    public final void attemptToSendAccountStartShiftRequest() {

        // Same retry scheme as attemptToSendAccountRequest, on the shared attemptCount, but it
        // ends in sendStartShiftRequest.
        int attempt = ++attemptCount;
        LatLng lastLatLng = LocationService.lastLatLng;

        if (lastLatLng == null) {

            Long maxTryCount = RemoteConfigController.Holder.getInstance().locationRetryLimit;

            // Retry after a second until a location is known or the limit is reached.
            if (attempt < (maxTryCount != null ? maxTryCount.longValue() : 4L)) {
                getHostActivity().showLoading();
                AttemptStartShiftRequest retry = new AttemptStartShiftRequest(0, this, AccountFragment.class,
                        "attemptToSendAccountStartShiftRequest", "attemptToSendAccountStartShiftRequest()V", 0);
                TaskQueue queue = taskQueue;
                if (queue != null) {
                    queue.postDelayed(retry, 1000L);
                }
                return;
            }

            sendStartShiftRequest(0.0, 0.0);

        } else {
            sendStartShiftRequest(lastLatLng.latitude, lastLatLng.longitude);
        }

        attemptCount = 0;
    }

    public final void sendAccountRequest(double lat, double lng) {

        final boolean mockLocationDetected = LocationService.mockLocationDetected;

        // When a mock location is flagged, nothing is sent and the retries' loading is closed.
        if (mockLocationDetected) {
            getHostActivity().dismissLoading();
            return;
        }

        AccountRequest accountRequest = new AccountRequest();
        // new BigDecimal(double) keeps the double's exact binary value, so 0.1 becomes a long
        // expansion rather than exactly 0.1.
        accountRequest.setLatitude(new BigDecimal(lat));
        accountRequest.setLongitude(new BigDecimal(lng));
        accountRequest.setAutoGoBackAllowedWhenErrorReceived(false);

        sendRequest(accountRequest, true);
    }

    public final void sendStartShiftRequest(double lat, double lng) {

        boolean mockLocationDetected = LocationService.mockLocationDetected;

        // Same mock-location guard as sendAccountRequest.
        if (mockLocationDetected) {
            getHostActivity().dismissLoading();
            return;
        }

        StartShiftRequest accountStartShiftRequest = new StartShiftRequest();
        accountStartShiftRequest.setLatitude(new BigDecimal(lat));
        accountStartShiftRequest.setLongitude(new BigDecimal(lng));

        sendRequest(accountStartShiftRequest, true);
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        super.onResponse(endpoint, baseResponse, success);

        // Acts only when success is true. Other endpoints, or false, leave the screen unchanged.
        if (endpoint == Endpoint.ACCOUNT && success) {

            // The cast assumes ACCOUNT replies carry CourierData; any other type throws
            // ClassCastException.
            CourierData response = (CourierData) baseResponse;

            FragmentAccountBinding binding = this.binding;
            View clMain = binding.clMain;
            clMain.setVisibility(View.VISIBLE);
            binding.tvName.setText(response.getName());
            binding.tvNumber.setText(response.getPhoneNumber());
            TextView tvStore = binding.tvStore;
            CourierNearestStore courierNearestStore = response.getCourierNearestStore();
            // With no nearest store, the store text is cleared.
            tvStore.setText(courierNearestStore != null ? courierNearestStore.getAddressText() : null);

            Context context = requireContext();
            // USER_NAME is overwritten on each successful account reply.
            PreferencesHelper.Companion.getInstance(context).put("USER_NAME", response.getName());

            String vehiclePlate = response.getVehiclePlate();
            // Blank plates, such as whitespace only, count as missing: PLATE_NUMBER is stored as
            // null and the R.string.e_g_34_rb_2222 text is shown instead.
            if (vehiclePlate != null && !StringsKt.isBlank(vehiclePlate)) {

                PreferencesHelper.Companion.getInstance(getHostActivity()).put("PLATE_NUMBER", response.getVehiclePlate());

                binding.tvPlate.setText(response.getVehiclePlate());
            } else {

                PreferencesHelper.Companion.getInstance(getHostActivity()).put("PLATE_NUMBER", null);

                binding.tvPlate.setText(getString(R.string.e_g_34_rb_2222));
            }

        } else if (endpoint == Endpoint.ACCOUNT_START_SHIFT && success) {

            NearbyStoreData response = (NearbyStoreData) baseResponse;

            PreferencesHelper preferencesHelper = PreferencesHelper.Companion.getInstance(getHostActivity());
            Boolean nearbyAnyStore = response.isNearbyAnyStore();
            // A null isNearbyAnyStore is stored as false.
            boolean isShiftStarted = nearbyAnyStore != null ? nearbyAnyStore.booleanValue() : false;
            SharedPreferences preferences = preferencesHelper.sharedPreferences;
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("IS_SHIFT_STARTED", isShiftStarted);
            // commit writes synchronously, so the flag is saved before the fragment is pushed or
            // the dialog is shown.
            editor.commit();

            // Only an explicit TRUE opens DutiesFragment; false and null both lead to the dialog.
            if (Objects.equals(response.isNearbyAnyStore(), Boolean.TRUE)) {

                BaseFragmentActivity.pushFragment(getHostActivity(), DutiesFragment.class, null, 17, 2);
            } else {

                ConfirmDialog dialog = new ConfirmDialog();
                dialog.message = getString(R.string.not_into_area_message);
                String okText = getString(R.string.ok_button);
                dialog.positiveButtonText = okText;
                dialog.positiveAction = null;
                dialog.iconResId = R.drawable.ic_gi_order_1000x800;
                dialog.show(getHostActivity());
            }
        }
    }

    @Override
    public final void handleEvent(int requestCode, Object... args) {
        super.handleEvent(requestCode, Arrays.copyOf(args, args.length));

        // A result from PlateListFragment reloads the account, so tvPlate is refilled from the new
        // reply.
        if (requestCode == PlateListFragment.REQUEST_CODE) {
            attemptToSendAccountRequest();
        }
    }

    @Override
    public final void onClick(View view) {
        FragmentAccountBinding binding = this.binding;

        // Views are compared with the binding's views, so only the two registered in bindListeners
        // trigger anything.
        if (Objects.equals(view, binding.ivEditVehicle)) {
            int requestCode = PlateListFragment.REQUEST_CODE;
            BaseFragmentActivity.showNestedFragment(getHostActivity(), PlateListFragment.class, null, 6);
        } else if (Objects.equals(view, binding.btnStartWorking)) {
            attemptToSendAccountStartShiftRequest();
        }
    }

    @Override
    public final void onReady() {
        super.onReady();
        // Loading is shown before the first attempt; each retry shows it again.
        getHostActivity().showLoading();
        attemptToSendAccountRequest();
    }

    @Override
    public final void bindListeners() {
        // Both views route their clicks to onClick above.
        ImageView ivEditVehicle = binding.ivEditVehicle;
        ViewUtils.setClickListener(ivEditVehicle, this);
        DefaultButton btnStartWorking = binding.btnStartWorking;
        ViewUtils.setClickListener(btnStartWorking, this);
    }
}
