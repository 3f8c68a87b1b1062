/*
 * Shows how many bags an order has, as reported by the server, and asks the courier to confirm.
 * onVisible and the refresh icon both call fetchPochetteCount, which hides the content behind a
 * progress indicator and sends a request through the host activity. The answer arrives in
 * onResponse: success fills the message and reveals the content, and failure closes the dialog.
 * The positive button runs onConfirmCallback, if any, before dismissing.
 */
package app.dialog;

import format.TextViewFormatter;

import app.request.PochetteCountRequest;

import app.courier.BagCountData;
import app.api.Endpoint;
import app.fragment.BaseDialogFragment;
import app.push.model.BaseResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.util.ViewUtils;

import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.DialogPochetteInformationBinding;

public final class PochetteInformationDialog extends BaseDialogFragment<DialogPochetteInformationBinding> implements View.OnClickListener{

    /**
     * Optional; runs only when the positive button is tapped.
     */
    public Function0<Unit> onConfirmCallback;
    /**
     * Order whose bag count is requested; read on every fetch, including refreshes.
     */
    public String orderNumber;

    public final void fetchPochetteCount() {
        binding.progress.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the content's layout space while loading.
        binding.llMain.setVisibility(View.INVISIBLE);

        PochetteCountRequest pochetteCountRequest = new PochetteCountRequest();
        pochetteCountRequest.setOrderNumber(orderNumber);

        // No result is returned here; the reply comes back through onResponse.
        getHostActivity().sendRequest(pochetteCountRequest, false);
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean isSuccess) {
        super.onResponse(endpoint, baseResponse, isSuccess);
        // The base class handles the response first; this dialog reacts only to the bag count
        // endpoint.
        if (endpoint == Endpoint.POCHETTE_COUNT) {
            if (isSuccess) {
                // A successful reply for this endpoint is cast to BagCountData.
                BagCountData responseData = (BagCountData) baseResponse;

                binding.progress.setVisibility(View.INVISIBLE);
                binding.llMain.setVisibility(View.VISIBLE);

                // The count is converted to a string and passed as the single argument for the
                // message template.
                TextViewFormatter.setFormattedText(new Object[]{String.valueOf(responseData.getBagCount())}, 1,
                        getString(R.string.pochette_count_message), binding.tvMessage);

            }else {
                dismiss();
            }
        }
    }

    @Override
    public final void onClick(View v) {
        if (v == binding.btnPositive){
            if (onConfirmCallback != null){
                onConfirmCallback.invoke();
            }
            dismiss();
        } else if (v == binding.btnNegative) {
            dismiss();
        } else if (v == binding.ivRefresh){
            fetchPochetteCount();
        }
    }

    @Override
    public final void bindViews() {
        ViewUtils.setClickListener(binding.btnPositive, this);
        ViewUtils.setClickListener(binding.btnNegative, this);
        ViewUtils.setClickListener(binding.ivRefresh, this);
    }

    @Override
    public final void onVisible()
    {
        fetchPochetteCount();
    }

}
