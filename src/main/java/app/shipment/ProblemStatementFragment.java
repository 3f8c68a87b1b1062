/*
 * Lets a courier pick an order problem type, add an optional note and submit it. onReady fetches
 * the problem types and onResponse fills the list with them. initData reads the order number and
 * creates the adapter before bindViews attaches it. Tapping save opens a confirm dialog whose
 * approve action reads the last known location and passes it to submitProblemStatement. A
 * successful submit shows a confirmation, dispatches an event under REQUEST_CODE and goes back.
 */
package app.shipment;

import app.delivery.adapter.ReasonAdapter;
import app.api.Endpoint;
import app.fragment.BaseController;
import app.fragment.BasePage;
import decoration.SpacingDecoration;
import app.order.OrderProblem;
import app.permission.EventBus;
import app.message.MessageDialog;
import app.message.MessageTypes;
import app.push.model.BaseResponse;
import app.dialog.ConfirmDialog;
import request.FetchProblemReasonsRequest;
import request.ProblemStatementRequest;
import app.courier.OrderProblemData;
import app.ui.base.BaseBindingFragment;
import app.util.ViewUtils;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.maps.model.LatLng;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentProblemStatementBinding;
import com.garvatix.ceptesokcourier.service.LocationService;

import java.math.BigDecimal;

public final class ProblemStatementFragment extends BaseBindingFragment<FragmentProblemStatementBinding> implements View.OnClickListener {

    // Unique request code and argument key for this screen.
    public static final int REQUEST_CODE = BaseController.activityIdCounter.getAndIncrement();
    public static final String EXTRA_KEY = "extra_" + BaseController.dialogIdCounter.getAndIncrement();
    /**
     * Stays null until a row is tapped; onClick uses it to decide between the confirm dialog and
     * the "not selected" dialog.
     */
    public OrderProblem selectedProblemType;
    public ReasonAdapter adapter;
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
        return R.string.problem_statement_title;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {

        super.onResponse(endpoint, baseResponse, success);

        // Only successful responses from the two endpoints this screen sends are acted on.
        if (endpoint == Endpoint.PROBLEM_STATEMENT_REASONS) {
            if (success) {
                OrderProblemData data = (OrderProblemData) baseResponse;
                binding.nsvMain.setVisibility(View.VISIBLE);
                // The list from the response is submitted as is, with no null check on it.
                adapter.submitList(data.getOrderProblemTypes());
            }
        } else if (endpoint == Endpoint.PROBLEM_STATEMENT) {
            if (success) {
                String message = getString(R.string.problem_statement_sent);
                new MessageDialog(this, message,
                        MessageTypes.Confirmation.INSTANCE
                ).show();

                // The event under REQUEST_CODE is sent before navigating back.
                dispatchEvent(REQUEST_CODE, EventBus.DeliveryMode.IMMEDIATELY, new Object[0]);
                getHostActivity().handleBackPress(true);
            }
        }
    }

    @Override
    public final void initData() {
        orderNumber = BasePage.getStringArgument(this, ProblemStatementFragment.EXTRA_KEY);
        // Remembers the problem type the courier picked in the list.
        adapter = new ReasonAdapter(new kotlin.jvm.functions.Function1() {
            @Override
            public Object invoke(Object o) {
                selectedProblemType = (OrderProblem) o;
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void onClick(View v) {
        if (binding.btnSave.equals(v)) {

            ConfirmDialog dialog;

            // Without a selection, a one-button dialog asks the courier to choose a problem type
            // and nothing is sent.
            if (selectedProblemType != null) {

                dialog = new ConfirmDialog();
                // The chosen description fills the format placeholder; a null description would
                // show as "null".
                dialog.message = String.format(getString(R.string.problem_statement_confirm), String.valueOf(selectedProblemType != null ? selectedProblemType.getDescription() : null));
                dialog.negativeButtonText = getString(R.string.give_up_button);
                dialog.negativeAction = null;
                dialog.positiveButtonText = getString(R.string.approve_button);

                dialog.positiveAction = new kotlin.jvm.functions.Function0() {
                    @Override
                    public Object invoke() {
                        // The location is read once, when the courier approves. With none known,
                        // both coordinates fall back to 0.
                        LatLng location = LocationService.lastLatLng;
                        if (location == null) {
                            submitProblemStatement(0, 0);
                        } else {
                            submitProblemStatement(location.latitude, location.longitude);
                        }

                        return kotlin.Unit.INSTANCE;
                    }
                };

            } else {
                dialog = new ConfirmDialog();
                dialog.message = getString(R.string.problem_type_not_selected);
                dialog.positiveButtonText = getString(R.string.ok_button);
                dialog.positiveAction = null;
            }

            dialog.iconResId = R.drawable.ic_error_red;
            dialog.show(getHostActivity());

        }
    }

    /**
     * Builds and sends the problem request from the current selection and the note, using the
     * coordinates it is given. For example, a null location reaches this method as (0, 0), and new
     * BigDecimal(0.0) becomes 0.
     */
    public final void submitProblemStatement(double latitude, double longitude) {
        ProblemStatementRequest request = new ProblemStatementRequest();
        request.setOrderNumber(orderNumber);
        request.setOrderProblemTypeId(selectedProblemType != null ? selectedProblemType.getId() : null);
        request.setLatitude(new BigDecimal(latitude));
        request.setLongitude(new BigDecimal(longitude));
        // The note is trimmed; a blank note is sent as an empty string.
        request.setCourierNote(kotlin.text.StringsKt.trim(String.valueOf(binding.etCourierNote.getText())).toString());
        // Only the auto go-back flag is turned off here. The server-error-message flag is left
        // untouched, unlike in the non-delivery submit.
        request.setAutoGoBackAllowedWhenErrorReceived(false);
        sendRequest(request, true);
    }

    @Override
    public final void onReady() {
        super.onReady();

        FetchProblemReasonsRequest request = new FetchProblemReasonsRequest();
        // Automatic go-back on error is allowed for the fetch.
        request.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(request, true);
    }

    @Override
    public final void bindViews() {
        binding.recyclerView.setAdapter(adapter);
        // Row animations are turned off.
        binding.recyclerView.setItemAnimator(null);
        // DONE is the action that ProblemStatementEditorActionListener reacts to.
        binding.etCourierNote.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etCourierNote.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // The guard stops repeated bindViews calls from adding the spacing decoration more than
        // once.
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
        binding.etCourierNote.setOnEditorActionListener(new ProblemStatementEditorActionListener(this));
    }
}
