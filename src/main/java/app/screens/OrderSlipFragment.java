/*
 * Shows an order's HTML slip in a WebView. onReady requests the slip for orderNumber, and a
 * successful response is stored and its content loaded. bindViews loads the stored content again
 * when the view is rebuilt.
 */
package app.screens;

import app.courier.OrderSlipResponse;

import app.fragment.BaseController;
import app.fragment.BasePage;
import app.api.Endpoint;
import app.push.model.BaseResponse;
import app.request.OrderSlipRequest;
import app.ui.base.BaseBindingFragment;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentOrderInformationSlipBinding;

public final class OrderSlipFragment extends BaseBindingFragment<FragmentOrderInformationSlipBinding> {

    public static final String EXTRA_KEY = "extra_" + BaseController.dialogIdCounter.getAndIncrement();

    public String orderNumber;
    public OrderSlipResponse slipResponse;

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
        return R.string.order_slip_fragment;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        super.onResponse(endpoint, baseResponse, success);
        // Only a successful slip response is used. It is kept in slipResponse so bindViews
        // can reload it when the view is rebuilt.
        if (Endpoint.ORDER_SLIP_INFORMATION == endpoint && success) {
            this.slipResponse = (OrderSlipResponse) baseResponse;
            String content = slipResponse.getContent();
            // A response without content is still stored, but nothing is loaded into the WebView.
            if (content == null) return;

            FragmentOrderInformationSlipBinding binding = this.binding;
            // A null base URL makes the WebView use about:blank, so relative links in the slip
            // HTML have no server to resolve against.
            binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public final void bindViews() {
        // orderNumber is set here rather than in initData. onReady sends whatever value it holds
        // at that moment, so the request carries the argument only if bindViews ran first.
        orderNumber = BasePage.getStringArgument(this, EXTRA_KEY);
        if (slipResponse == null)
            return;

        String content = slipResponse.getContent();
        if (content == null) return;

        FragmentOrderInformationSlipBinding binding = this.binding;
        binding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public final void onReady() {
        super.onReady();
        OrderSlipRequest requestObject = new OrderSlipRequest();
        requestObject.setOrderNumber(orderNumber);
        // Disallows an automatic go-back on an error response, unlike the order preview screen.
        requestObject.setAutoGoBackAllowedWhenErrorReceived(false);
        sendRequest(requestObject, false);
    }
}
