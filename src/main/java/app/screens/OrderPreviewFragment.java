/*
 * Shows one order's customer, order number and product rows. initData reads the order number and
 * builds the adapter, and onReady requests the product details. A successful PRODUCTS_DETAIL
 * response then reveals the main layout and feeds the adapter.
 */
package app.screens;

import app.courier.ProductsDetailData;

import app.delivery.adapter.ProductAdapter;
import decoration.SpacingDecoration;
import app.fragment.BaseController;
import app.fragment.BasePage;
import app.api.Endpoint;
import app.push.model.BaseResponse;
import app.request.ProductsDetailRequest;
import app.ui.base.BaseBindingFragment;

import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.FragmentOrderPreviewBinding;

public final class OrderPreviewFragment extends BaseBindingFragment<FragmentOrderPreviewBinding> {

    /**
     * Takes the next value of the shared dialog-id counter when the class loads, for example
     * "extra_4" with the counter at 4. The order number must be put in the arguments under this
     * exact key.
     */
    public static final String EXTRA_KEY = "extra_" + BaseController.dialogIdCounter.getAndIncrement();

    public ProductAdapter adapter;
    public String orderNumber;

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
        return R.string.order_preview_fragment;
    }

    @Override
    public final void onResponse(Endpoint endpoint, BaseResponse baseResponse, boolean success) {
        super.onResponse(endpoint, baseResponse, success);
        // Other endpoints and failed calls reach only the base handler. The cast relies on
        // PRODUCTS_DETAIL answering with ProductsDetailData.
        if (Endpoint.PRODUCTS_DETAIL == endpoint && success) {
            ProductsDetailData orderDetailData = (ProductsDetailData) baseResponse;
            FragmentOrderPreviewBinding binding = this.binding;

            View llMain = binding.llMain;
            llMain.setVisibility(View.VISIBLE);

            binding.tvCustomer.setText(orderDetailData.getCustomerFullName());
            binding.tvOrderNumber.setText(orderDetailData.getCustomerOrderNumber());

            adapter.submitList(orderDetailData.getOrderDetailItemData());
        }
    }

    @Override
    public final void initData() {
        orderNumber = BasePage.getStringArgument(this, EXTRA_KEY);

        // The adapter is created once in initData and reattached to the RecyclerView in
        // bindViews.
        adapter = new ProductAdapter(new ProductAdapter.ProductDiffCallback());
    }

    @Override
    public final void onReady() {
        super.onReady();
        ProductsDetailRequest requestObject = new ProductsDetailRequest();
        requestObject.setOrderNumber(orderNumber);
        // Allows an automatic go-back when this request returns an error; the slip screen
        // disallows it.
        requestObject.setAutoGoBackAllowedWhenErrorReceived(true);
        sendRequest(requestObject, true);
    }

    @Override
    public final void bindViews() {
        FragmentOrderPreviewBinding binding = this.binding;

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // The count check keeps a repeated bindViews on the same RecyclerView from stacking a
        // second spacing. getDimension returns pixels as a float and the cast drops the fraction,
        // so 16.5 becomes 16.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.margin_normal), (int) getResources().getDimension(R.dimen.margin_tiny)));
        }
    }
}
