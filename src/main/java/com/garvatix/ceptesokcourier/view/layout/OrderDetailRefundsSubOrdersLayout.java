/*
 * Shows an order's returned items as a collapsible card, where each row can revert its item's
 * return. onPrepare builds the adapter, whose row callback sends a revert request for that product
 * under the current order number. onLoad fills the views and attaches that adapter to the recycler
 * view. setOrderDetailResponse stores a new order detail and queues refreshOrderDetail, which sets
 * the title, total, row flags and card visibility. A successful revert response is forwarded as an
 * order detail event to the shipment detail screen, and other failures show an error dialog.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.shipment.ShipmentDetailFragment;

import format.TextViewFormatter;

import request.RevertReturnedItemRequest;

import app.courier.OrderDetail;

import app.delivery.adapter.CancelableOrderAdapter;

import app.permission.EventBus;

import app.api.Endpoint;
import app.api.ErrorType;

import app.push.model.BaseResponse;

import enums.ShipmentStatus;
import enums.CollectionType;

import app.dialog.ConfirmDialog;

import decoration.SpacingDecoration;

import app.view.BaseLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailRefundOrdersBinding;

import kotlin.Unit;

import java.util.Objects;

import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class OrderDetailRefundsSubOrdersLayout extends BaseLayout<LayoutOrderDetailRefundOrdersBinding> implements View.OnClickListener {
    public static final int requestCode = 0;
    /**
     * Null until setOrderDetailResponse runs; while null, refreshOrderDetail hides the card and a
     * revert request carries a null order number.
     */
    public OrderDetail orderDetail;
    /**
     * Starts false, so the item list stays collapsed until the header is tapped; only onClick
     * changes it.
     */
    public boolean expanded;
    public CancelableOrderAdapter adapter;

    public OrderDetailRefundsSubOrdersLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onPrepare() {
        // The callback gets the tapped row's product code and reads orderDetail at tap time, so it
        // uses whichever detail was stored last.
        adapter = new CancelableOrderAdapter(productCode -> {
            RevertReturnedItemRequest request = new RevertReturnedItemRequest();
            request.setOrderNumber(orderDetail != null ? orderDetail.getOrderNumber() : null);
            request.setProductCode(productCode);
            sendRequest(request, true);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onResponse(@NonNull Endpoint endpoint, @NonNull BaseResponse baseResponse, boolean success) {
        // The base handling runs first; this method then reacts only to the revert endpoint.
        super.onResponse(endpoint, baseResponse, success);
        if (endpoint == Endpoint.REVERT_RETURNED_ITEM) {
            if (success) {
                // The cast relies on the revert endpoint answering with an order detail body on
                // success.
                OrderDetail orderDetail = (OrderDetail) baseResponse;
                // This layout does not redraw here; its views change only when a new detail comes
                // in through setOrderDetailResponse.
                postEvent(ShipmentDetailFragment.requestCodeDetail, EventBus.DeliveryMode.IMMEDIATELY, orderDetail);
            } else {
                // Auth failures get no dialog from this method.
                if (baseResponse.getApiErrorType() != ErrorType.AUTH_FAILURE) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.message = String.valueOf(baseResponse.getMessage());
                    dialog.title = getResString(R.string.dialog_title_failure);
                    dialog.positiveAction = null;
                    dialog.iconResId = R.drawable.ic_failure;
                    dialog.show(getActivity());
                }
            }
        }
    }

    @Override
    public final void onLoad() {
        // The views are filled before the adapter is attached; if the adapter is still null,
        // refreshOrderDetail hides the card.
        refreshOrderDetail();
        @NonNull LayoutOrderDetailRefundOrdersBinding binding = getBinding();

        binding.recyclerView.setAdapter(adapter);
        // With no item animator, the notifyDataSetChanged calls in refreshOrderDetail rebind rows
        // without change animations.
        binding.recyclerView.setItemAnimator(null);

        // The count check keeps a repeated onLoad from stacking a second spacing decoration.
        if (binding.recyclerView.getItemDecorationCount() == 0) {
            binding.recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.default_small_divider), 0));
        }
    }

    @Override
    public final void onInit() {
        getBinding().clHeader.setOnClickListener(this);
    }

    public final void setOrderDetailResponse(@NonNull OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
        // post queues the refresh on the view's message queue, so it runs later on the UI thread
        // rather than inside this call.
        post(() -> refreshOrderDetail());
    }

    public final void updateExpandState() {
        @NonNull LayoutOrderDetailRefundOrdersBinding binding = getBinding();

        binding.clOrders.setVisibility(expanded ? VISIBLE : GONE);
        binding.ivCollapseReturnOrderDetailBtn.setImageResource(expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    public final void refreshOrderDetail() {
        // Set only where the adapter exists and its cancel flag is written; when orderDetail or
        // the adapter is null it stays false and the card is hidden at the end.
        boolean updated = false;
        if (orderDetail != null) {
            updateExpandState();
            @NonNull LayoutOrderDetailRefundOrdersBinding binding = getBinding();


            if (orderDetail.isReturnedOrder()) {
                binding.tvReturnOrder.setText(getResString(R.string.refunded_items));
            } else {
                binding.tvReturnOrder.setText(getResString(R.string.returned_items));
            }
            // An empty or null list hides the card, but the status checks below still run.
            if (orderDetail.getReturnedOrderItemList() == null || orderDetail.getReturnedOrderItemList().isEmpty()) {
                getBinding().cvMain.setVisibility(View.GONE);
            } else {
                getBinding().cvMain.setVisibility(View.VISIBLE);

                // For a returned order, row prices are hidden and the total shows "---".
                if (orderDetail.isReturnedOrder()) {
                    if (adapter != null) {
                        adapter.hidePrice = true;
                    }
                    binding.tvReturnOrderTotalPaid.setText("---");
                } else {
                    if (adapter != null) {
                        adapter.hidePrice = false;
                    }
                    // The TRANSFORMATION channel shows the refunded price, and any other channel
                    // shows the returned item price, in the same one-argument template.
                    if (Objects.equals(orderDetail.getChannel(), "TRANSFORMATION")) {
                        String template = getResString(R.string.price_format_one_manu);
                        TextViewFormatter.setFormattedText(new Object[]{String.valueOf(orderDetail.getRefundedPrice())}, 1, template, binding.tvReturnOrderTotalPaid);

                    } else {
                        String template = getResString(R.string.price_format_one_manu);
                        TextViewFormatter.setFormattedText(new Object[]{String.valueOf(orderDetail.getReturnedItemPrice())}, 1, template, binding.tvReturnOrderTotalPaid);
                    }
                }


                // A null channel leaves the adapter's previous flowType in place.
                if (orderDetail.getChannel() != null) {
                    if (adapter != null) {
                        adapter.flowType = orderDetail.getChannel();
                        adapter.notifyDataSetChanged();
                    }
                }


                if (adapter != null) {
                    adapter.submitList(orderDetail.getReturnedOrderItemList());
                }
            }


            // BOX collection in ASSIGNED_TO_COURIER or IN_TRANSIT hides the card for non-returned
            // orders, overriding the VISIBLE set above even when items exist.
            if (orderDetail.getShipmentStatus() == ShipmentStatus.ASSIGNED_TO_COURIER && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                getBinding().cvMain.setVisibility(View.GONE);
            }
            if (orderDetail.getShipmentStatus() == ShipmentStatus.IN_TRANSIT && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                getBinding().cvMain.setVisibility(View.GONE);
            }


            // Cancel buttons show in IN_TRANSIT or AT_CUSTOMER_ADDRESS for any order, and in
            // NOT_DELIVERED only for returned orders; for example, a plain order in NOT_DELIVERED
            // gets showCancel false.
            if (orderDetail.getShipmentStatus() == ShipmentStatus.IN_TRANSIT ||
                    orderDetail.getShipmentStatus() == ShipmentStatus.AT_CUSTOMER_ADDRESS ||
                    (orderDetail.isReturnedOrder() && orderDetail.getShipmentStatus() == ShipmentStatus.NOT_DELIVERED)
            ) {
                if (adapter != null) {
                    adapter.showCancel = true;
                    adapter.notifyDataSetChanged();
                    updated = true;
                }
            } else {
                if (adapter != null) {
                    adapter.showCancel = false;
                    adapter.notifyDataSetChanged();
                    updated = true;
                }
            }
        }
        // Without an adapter to update, the card is hidden as well
        if (!updated) {
            getBinding().cvMain.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // The header is the only view registered with this listener, and the check ignores any
        // other view.
        if (Objects.equals(v, getBinding().clHeader)) {
            expanded = !expanded;
            updateExpandState();
        }
    }


}
