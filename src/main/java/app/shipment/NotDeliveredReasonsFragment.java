/*
 * Lets a courier pick a reason why an order was not delivered, add an optional note and submit it.
 * onReady fetches the reasons and onResponse fills the list with them. initData reads the order
 * number and creates the adapter, which must happen before bindViews attaches it to the
 * RecyclerView. Tapping save opens a confirm dialog whose approve action sends the request. A
 * successful submit shows a confirmation, dispatches an event under REQUEST_CODE and leaves the
 * screen.
 */
package app.shipment;

import app.delivery.adapter.ReasonsAdapter;
import app.api.Endpoint;
import app.fragment.BaseController;
import app.fragment.BasePage;
import decoration.SpacingDecoration;
import app.order.NonDeliveryReasonDto;
import app.permission.EventBus;
import app.message.MessageDialog;
import app.message.MessageTypes;
import app.push.model.BaseResponse;
import app.dialog.ConfirmDialog;
import request.FetchReasonsRequest;
import request.NonDeliveryRequest;
import app.courier.NotDeliveredReasonsData;
import app.ui.base.BaseBindingFragment;
import app.util.ViewUtils;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.maps.model.LatLng;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentNotDeliveredReasonsBinding;
import com.garvatix.ceptesokcourier.service.LocationService;

import java.math.BigDecimal;

public final class NotDeliveredReasonsFragment extends BaseBindingFragment<FragmentNotDeliveredReasonsBinding> implements View.OnClickListener {

    // Unique request code and argument key for this screen.
    public static final int REQUEST_CODE = BaseController.activityIdCounter.getAndIncrement();
    public static final String EXTRA_KEY = "extra_" + BaseController.dialogIdCounter.getAndIncrement();
    /**
     * Stays null until the courier taps a row; onClick checks it to choose which dialog to show.
     */
    public NonDeliveryReasonDto selectedReason;
    public ReasonsAdapter adapter;
    public String orderNumber;

    @Override
    public final boolean isToolbarVisible() {
        return true;
    }

    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final Integer getTitleResId() {
        return R.string.not_delivered_reasons_title;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {

        super.onResponse(endpoint, baseResponse, success);

        // Only the two endpoints this screen sends are handled, and only on success; failures get
        // no handling here beyond the super call.
        if (endpoint == Endpoint.NOT_DELIVERED_REASONS) {
            if (success) {
                NotDeliveredReasonsData data = (NotDeliveredReasonsData) baseResponse;
                // The scroll container is made visible only once reasons have arrived.
                binding.nsvMain.setVisibility(View.VISIBLE);

                // When the response has no embedded block, null is submitted rather than
                // dereferencing it.
                adapter.submitList(data.get_embedded() != null ? data.get_embedded().getNonDeliveryReasonDtoList() : null);
            }
        } else if (endpoint == Endpoint.NOT_DELIVERED) {
            if (success) {
                String message = getString(R.string.not_delivered_reason_sent);
                new MessageDialog(this, message,
                        MessageTypes.Confirmation.INSTANCE
                ).show();

                // The event goes out under this screen's REQUEST_CODE before navigating back, so
                // it is sent while this screen is still active.
                dispatchEvent(REQUEST_CODE, EventBus.DeliveryMode.IMMEDIATELY, new Object[0]);
                getHostActivity().handleBackPress(true);
            }
        }
    }

    @Override
    public final void initData() {
        orderNumber = BasePage.getStringArgument(this, NotDeliveredReasonsFragment.EXTRA_KEY);
        // Remembers the reason the courier picked in the list.
        adapter = new ReasonsAdapter(new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                selectedReason = (NonDeliveryReasonDto) o;
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void onClick(View v) {
        if (binding.btnSave.equals(v)) {

            ConfirmDialog dialog;

            // Without a selection, a one-button dialog tells the courier to pick a reason and
            // nothing is sent.
            if (selectedReason != null) {
                dialog = new ConfirmDialog();
                // The selected description fills the confirm text's format placeholder; a null
                // description would appear as the text "null".
                dialog.message = String.format(getString(R.string.not_delivered_reason_confirm), String.valueOf(selectedReason != null ? selectedReason.getDescription() : null));
                dialog.negativeButtonText = getString(R.string.give_up_button);
                dialog.negativeAction = null;
                dialog.positiveButtonText = getString(R.string.approve_button);

                // Runs only when the courier approves. It reads the selection, the note and the
                // location at that moment, not at the time of the click.
                dialog.positiveAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {

                        NonDeliveryRequest request = new NonDeliveryRequest();
                        request.setOrderNumber(orderNumber);
                        request.setNonDeliveryReasonId(selectedReason != null ? selectedReason.getId() : null);
                        // The note is trimmed, so an empty or whitespace-only note is sent as an
                        // empty string.
                        request.setNonDeliveryCourierNote(kotlin.text.StringsKt.trim(String.valueOf(binding.etCourierNote.getText())).toString());
                        LatLng location;
                        // With no known location, latitude and longitude both fall back to 0.0.
                        // new BigDecimal(double) keeps the exact binary value of the double.
                        request.setLatitude(new BigDecimal((location = LocationService.lastLatLng) != null ? location.latitude : 0.0));
                        request.setLongitude(new BigDecimal((location = LocationService.lastLatLng) != null ? location.longitude : 0.0));
                        // Both automatic error behaviours are turned off for the submit, unlike
                        // the fetch in onReady, which allows going back on error.
                        request.setAutoGoBackAllowedWhenErrorReceived(false);
                        request.setShowAutoServerErrorMessageAllowed(false);
                        NotDeliveredReasonsFragment.this.sendRequest(request, true);

                        return kotlin.Unit.INSTANCE;
                    }
                };

            } else {
                dialog = new ConfirmDialog();
                dialog.message = getString(R.string.not_delivered_reason_not_selected);
                dialog.positiveButtonText = getString(R.string.ok_button);
                dialog.positiveAction = null;
            }

            // The red error icon is set for both dialog variants.
            dialog.iconResId = R.drawable.ic_error_red;
            dialog.show(getHostActivity());

        }
    }

    @Override
    public final void onReady() {
        super.onReady();

        FetchReasonsRequest request = new FetchReasonsRequest();
        request.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(request, true);
    }

    @Override
    public final void bindViews() {
        // The DONE action is what ReasonEditorActionListener reacts to.
        binding.etCourierNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etCourierNote.setRawInputType(InputType.TYPE_CLASS_TEXT);
        binding.recyclerView.setAdapter(adapter);
        // A null item animator turns off row animations when the list changes.
        binding.recyclerView.setItemAnimator(null);
        // The count check keeps repeated bindViews calls from stacking extra spacing decorations.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new SpacingDecoration(
                    (int) getResources().getDimension(R.dimen.spacing_small),
                    (int) getResources().getDimension(R.dimen.spacing_normal)
            ));
        }
    }

    @Override
    public final void bindListeners() {
        ViewUtils.setClickListener(binding.btnSave, this);
        binding.etCourierNote.setOnEditorActionListener(new ReasonEditorActionListener(this));
    }
}
