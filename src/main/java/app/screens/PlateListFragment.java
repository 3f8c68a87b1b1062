/*
 * Lets the user pick a vehicle plate and pairs with it. onReady clears the list and requests the
 * plates, a successful PLATE_LIST response stores them, and typing in the search box filters that
 * stored list into the adapter. Tapping a plate sends an assign request with the last known
 * location. On success a confirmation dialog appears, REQUEST_CODE is dispatched and the screen
 * goes back.
 */
package app.screens;

import runnables.PlateSearchFocusTask;

import app.message.MessageDialog;
import app.courier.VehicleListData;
import decoration.SpacingDecoration;
import app.delivery.adapter.PlateAdapter;
import app.fragment.BaseController;
import app.api.Endpoint;
import app.message.MessageTypes;
import app.permission.EventBus;
import app.push.model.BaseResponse;
import app.request.AssignVehicleRequest;
import app.request.PlateListRequest;
import app.ui.base.BaseBindingFragment;
import app.util.ViewUtils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentPlateListBinding;
import com.garvatix.ceptesokcourier.service.LocationService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class PlateListFragment extends BaseBindingFragment<FragmentPlateListBinding> {

    /**
     * Drawn from the shared activity-id counter when the class loads. The same value is dispatched
     * after a successful pairing.
     */
    public static final int REQUEST_CODE = BaseController.activityIdCounter.getAndIncrement();

    public ArrayList<String> plateList;
    public PlateAdapter plateAdapter;

    @Override
    public final boolean isBackButtonVisible() {
        return true;
    }

    @Override
    public final boolean isSideMenuVisible() {
        return false;
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.barcode_settings;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        super.onResponse(endpoint, baseResponse, success);
        if (Endpoint.PLATE_LIST == endpoint && success) {
            // Only the stored list changes here; rows reach the adapter when the search watcher
            // filters this list.
            this.plateList = ((VehicleListData) baseResponse).getVehicleList();
        } else if (Endpoint.ASSIGN_TO_VEHICLE == endpoint && success) {
            String message = getString(R.string.fragment_plate_list_vehicle_pairing_successful);
            new MessageDialog(this, message, MessageTypes.Confirmation.INSTANCE).show();

            // The event carries no arguments, only REQUEST_CODE, and is dispatched before the back
            // press leaves this screen.
            dispatchEvent(REQUEST_CODE, EventBus.DeliveryMode.AFTER_VISIBLE, new Object[0]);
            getHostActivity().handleBackPress(true);
        }
    }

    @Override
    public final void initData() {
        // Starts empty so the search watcher can iterate it before the plate response arrives.
        plateList = new ArrayList<>();

        // Selecting a plate pairs the courier with that vehicle at the current location
        plateAdapter = new PlateAdapter(value -> {
            String plateNumber = (String) value;
            AssignVehicleRequest request;
            BigDecimal longitude;
            // With no known location, both coordinates are sent as zero. Otherwise each coordinate
            // goes through new BigDecimal(double), which keeps the exact binary value of the
            // double rather than its shortest decimal form.
            if (LocationService.lastLatLng == null) {
                request = new AssignVehicleRequest();
                request.setLatitude(new BigDecimal(0.0));
                longitude = new BigDecimal(0.0);
            } else {
                request = new AssignVehicleRequest();
                LatLng location = LocationService.lastLatLng;
                request.setLatitude(new BigDecimal(location.latitude));
                LatLng currentLocation = LocationService.lastLatLng;
                longitude = new BigDecimal(currentLocation.longitude);
            }
            request.setLongitude(longitude);
            request.setPlateNumber(plateNumber);
            // Unlike the plate-list request, an assign error does not allow the automatic go-back.
            request.setAutoGoBackAllowedWhenErrorReceived(false);
            sendRequest(request, true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onReady() {
        super.onReady();
        // Shows an empty list while the plate request is pending.
        plateAdapter.submitList(CollectionsKt.emptyList());

        PlateListRequest requestObject = new PlateListRequest();
        requestObject.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(requestObject, true);
    }

    @Override
    public final void bindListeners() {
        FragmentPlateListBinding binding = this.binding;

        TextView edtSearch = binding.edtSearch;
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                PlateListFragment fragment = PlateListFragment.this;
                PlateAdapter adapter = fragment.plateAdapter;
                String query = String.valueOf(s);
                // A query matches a plate whose normalised text contains the normalised query. An
                // empty query lists every plate.
                ArrayList<String> filtered = new ArrayList<>();
                for (String plate : fragment.plateList) {
                    String normalizedPlate = ViewUtils.normalizeText(plate).toLowerCase(Locale.getDefault());
                    String normalizedQuery = ViewUtils.normalizeText(query).toLowerCase(Locale.getDefault());
                    // Apart from an empty query, matching is by substring after normalizeText and
                    // default-locale lowercasing. For example, the query "ab" matches a plate that
                    // normalises and lowercases to "34ab123".
                    if (normalizedQuery.isEmpty() || normalizedPlate.contains(normalizedQuery)) {
                        filtered.add(plate);
                    }
                }
                // Passes a runnable that scrolls to the top, but only when the full plate list is
                // not empty.
                adapter.submitList(filtered, new ScrollToTopRunnable(fragment));
            }
        });
    }

    @Override
    public final void bindViews() {
        FragmentPlateListBinding binding = this.binding;

        // The search-field task is posted to run 200 ms later instead of during bindViews.
        binding.edtSearch.postDelayed(new PlateSearchFocusTask(binding, 8, this), 200L);
        binding.recyclerView.setAdapter(plateAdapter);
        binding.recyclerView.setItemAnimator(null);
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            // The count check stops a repeated bindViews on the same RecyclerView from adding a
            // second spacing.
            binding.recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.margin_tiny), (int) getResources().getDimension(R.dimen.margin_tiny)));
        }
    }

    @Override
    public final void navigateUp() {
        // getContext is null once the fragment is detached. The keyboard is hidden only when a
        // context exists, while the back press happens either way.
        Context context = this.getContext();
        if (context != null) {
            FragmentPlateListBinding binding = this.binding;
            ViewUtils.hideKeyboard(context, binding.getRoot());
        }

        getHostActivity().handleBackPress(true);
    }
}
