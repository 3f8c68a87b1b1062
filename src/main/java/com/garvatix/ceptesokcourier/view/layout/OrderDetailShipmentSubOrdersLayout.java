package com.garvatix.ceptesokcourier.view.layout;

import app.shipment.ShipmentDetailFragment;

import format.TextViewFormatter;

import app.order.ChangeOrderItem;

import request.ReturnItemRequest;

import app.courier.OrderDetail;

import app.delivery.adapter.ChangeOrderAdapter;

import app.fragment.BaseController;

import app.permission.EventBus;

import app.api.Endpoint;
import app.api.ErrorType;

import app.push.model.BaseResponse;

import enums.ShipmentStatus;
import enums.CollectionType;

import app.dialog.RefundProductDialog;
import app.dialog.RefundProductForReturnOrderDialog;
import app.dialog.SelectionListener;

import app.util.ViewUtils;

import app.dialog.ConfirmDialog;

import decoration.SpacingDecoration;

import compat.ContextColors;

import app.view.BaseLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailSubOrdersBinding;

import lang.Unit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import androidx.annotation.NonNull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Card that lists an order's items and lets the courier return items at delivery or mark them for
 * change. It also shows the totals and fees for the order.
 */
public final class OrderDetailShipmentSubOrdersLayout extends BaseLayout<LayoutOrderDetailSubOrdersBinding> implements View.OnClickListener, SelectionListener {
    /**
     * Every instance of the class shares this code, which is taken from the shared counter once
     * when the class loads.
     */
    public static final int requestCode = BaseController.activityIdCounter.getAndIncrement();
    public OrderDetail orderDetail;
    public boolean expanded;
    public ChangeOrderAdapter adapter;
    public final ArrayList<ChangeOrderItem> selectedItems = new ArrayList<>();

    public OrderDetailShipmentSubOrdersLayout(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onPrepare() {
        adapter = new ChangeOrderAdapter(appSubOrder -> {
            // Returned orders skip the reason dialog. A piece item with a quantity above 1 opens a
            // count dialog, yet the request still sends quantity 1 and reason 1 whatever is
            // picked. Other items send that request straight away. Items on other orders open the
            // reason dialog, which calls back into onSelected.
            if (orderDetail != null && orderDetail.isReturnedOrder()) {
                if (appSubOrder != null && appSubOrder.getQuantityTypeForPiece() && (appSubOrder.getQuantity() != null ? appSubOrder.getQuantity() : 0.0) > 1.0) {
                    RefundProductForReturnOrderDialog refundProductDialog = new RefundProductForReturnOrderDialog();
                    refundProductDialog.product = appSubOrder;
                    refundProductDialog.onCountSelected = (code, quantity, reasonId) -> {
                                submitReturnRequest(appSubOrder.getProductCode(), 1, 1);
                                return null;
                            };
                    refundProductDialog.show(getActivity());
                } else {
                    submitReturnRequest(appSubOrder != null ? appSubOrder.getProductCode() : null, 1, 1);
                }
            } else {
                RefundProductDialog refundProductDialog = new RefundProductDialog();
                refundProductDialog.product = appSubOrder;
                refundProductDialog.reasonListener = this;
                refundProductDialog.show(getActivity());
            }
            return Unit.INSTANCE;
        });

        // Selections only accumulate in selectedItems and are never removed here. Each one is also
        // posted under this class's request code.
        adapter.onChangeSelected = appSubOrder -> {
            selectedItems.add(appSubOrder);
            postEvent(requestCode, EventBus.DeliveryMode.IMMEDIATELY, appSubOrder);
            return Unit.INSTANCE;
        };
    }

    @Override
    public final void onResponse(@NonNull Endpoint endpoint, @NonNull BaseResponse baseResponse, boolean success) {
        super.onResponse(endpoint, baseResponse, success);
        // Only the return on delivery call is handled here. On success the updated detail is
        // passed on, and auth failures get no dialog.
        if (endpoint == Endpoint.RETURN_ITEM_ON_DELIVERY) {
            if (success) {
                OrderDetail orderDetail = (OrderDetail) baseResponse;
                postEvent(ShipmentDetailFragment.requestCodeDetail, EventBus.DeliveryMode.IMMEDIATELY, orderDetail);
            } else {
                if (baseResponse.getApiErrorType() != ErrorType.AUTH_FAILURE) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.message = String.valueOf(baseResponse.getMessage());
                    dialog.title = getResString(R.string.dialog_title_failure);
                    dialog.listener = null;
                    dialog.iconResId = R.drawable.ic_failure;
                    dialog.show(getActivity());
                }
            }
        }
    }

    @Override
    public final void onLoad() {
        refreshOrderDetail();
        @NonNull LayoutOrderDetailSubOrdersBinding binding = getBinding();

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);

        // onLoad can run more than once, and the count check keeps the spacing from being added
        // again on each run.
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
        post(() -> refreshOrderDetail());
    }

    public final void updateExpandState() {
        @NonNull LayoutOrderDetailSubOrdersBinding binding = getBinding();

        binding.clOrders.setVisibility(expanded ? VISIBLE : GONE);
        binding.ivCollapseOrderDetailBtn.setImageResource(expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    public final void refreshOrderDetail() {
        boolean updated = false;
        if (orderDetail != null) {
            updateExpandState();
            @NonNull LayoutOrderDetailSubOrdersBinding binding = getBinding();

            // A cancellation by the customer through OMS, or a returned order, switches the header
            // to refund wording in red and hides the info text.
            if ((orderDetail.getNonDeliveryReason() != null && Objects.equals(orderDetail.getNonDeliveryReason().getCode(), "CANCELLED_BY_CUSTOMER_VIA_OMS")) || orderDetail.isReturnedOrder()) {
                binding.tvOrderDetail.setText(getResString(R.string.refunded_detail));
                binding.tvTotalPaidTitle.setText(getResString(R.string.total_refunded));
                binding.tvTotalPaid.setTextColor(ContextColors.getColor(getContext(), R.color.status_red));
                ViewUtils.hide(binding.tvInfo);

            } else {
                binding.tvOrderDetail.setText(getResString(R.string.order_detail));
                binding.tvTotalPaidTitle.setText(getResString(R.string.total_paid));
                binding.tvTotalPaid.setTextColor(ContextColors.getColor(getContext(), R.color.status_blue));
                ViewUtils.show(binding.tvInfo);
            }
            if (orderDetail.getOrderItemDtoList() == null || orderDetail.getOrderItemDtoList().isEmpty()) {
                getBinding().cvMain.setVisibility(View.GONE);
            } else {
                getBinding().cvMain.setVisibility(View.VISIBLE);
                // A returned order shows dashes for both the total and the delivery fee and hides
                // item prices.
                if (orderDetail.isReturnedOrder()) {
                    binding.tvTotalPaid.setText("---");
                    binding.tvDeliveryFee.setText("---");

                    if (adapter != null) {
                        adapter.hidePrice = true;
                    }

                } else {
                    if (Objects.equals(orderDetail.getChannel(), "TRANSFORMATION")) {
                        // Charge amount rows appear only when the charge is set and is not zero by
                        // compareTo. For example, 0.00 counts as zero, so the rows stay hidden.
                        // With the rows shown, the charge line displays getPrice and the total
                        // displays getFinalTotalPrice.
                        if (orderDetail.getChargeAmount() != null && orderDetail != null && (orderDetail.getChargeAmount() == null || orderDetail.getChargeAmount().compareTo(BigDecimal.ZERO) != 0)) {
                            ViewUtils.show(binding.tvChargeAmount);
                            ViewUtils.show(binding.tvChargeAmountTitle);
                            ViewUtils.show(binding.lastDivider);
                            String template = getResString(R.string.price_format_one_manu);
                            TextViewFormatter.format(new Object[]{orderDetail.getPrice()}, 1, template, binding.tvChargeAmount);
                            TextViewFormatter.format(new Object[]{orderDetail.getFinalTotalPrice()}, 1, getResString(R.string.price_format_one_manu), binding.tvTotalPaid);
                            TextViewFormatter.format(new Object[]{orderDetail.getDeliveryFee()}, 1, getResString(R.string.price_format_one_manu), binding.tvDeliveryFee);
                        } else {
                            ViewUtils.hide(binding.tvChargeAmount);
                            ViewUtils.hide(binding.tvChargeAmountTitle);
                            ViewUtils.hide(binding.lastDivider);
                            String template = getResString(R.string.price_format_one_manu);
                            TextViewFormatter.format(new Object[]{orderDetail.getFinalTotalPrice()}, 1, template, binding.tvTotalPaid);
                            TextViewFormatter.format(new Object[]{orderDetail.getDeliveryFee()}, 1, getResString(R.string.price_format_one_manu), binding.tvDeliveryFee);
                        }
                    } else {
                        // Channels other than TRANSFORMATION show getPrice as the total and never
                        // show the charge rows.
                        ViewUtils.hide(binding.tvChargeAmount);
                        ViewUtils.hide(binding.tvChargeAmountTitle);
                        ViewUtils.hide(binding.lastDivider);
                        String template = getResString(R.string.price_format_one_manu);
                        TextViewFormatter.format(new Object[]{orderDetail.getPrice()}, 1, template, binding.tvTotalPaid);
                        TextViewFormatter.format(new Object[]{orderDetail.getDeliveryFee()}, 1, getResString(R.string.price_format_one_manu), binding.tvDeliveryFee);
                    }

                    if (adapter != null) {
                        adapter.hidePrice = false;
                    }
                }


                if (orderDetail.getChannel() != null) {
                    if (adapter != null) {
                        adapter.flowType = orderDetail.getChannel();
                        adapter.notifyDataSetChanged();
                    }
                }


                if (adapter != null) {
                    adapter.submitList(orderDetail.getOrderItemDtoList());
                }
            }


            // These two checks run after the visibility set above, so for a BOX collection that is
            // not a returned order, ASSIGNED_TO_COURIER or IN_TRANSIT hides the card.
            if (orderDetail.getShipmentStatus() == ShipmentStatus.ASSIGNED_TO_COURIER && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                getBinding().cvMain.setVisibility(View.GONE);
            }
            if (orderDetail.getShipmentStatus() == ShipmentStatus.IN_TRANSIT && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                getBinding().cvMain.setVisibility(View.GONE);
            }


            // A change order never offers cancel and hides the total paid rows. It counts as
            // updated even without an adapter, so only this branch can keep the card visible when
            // the adapter is null.
            if (orderDetail.isChangeOrder()) {
                if (adapter != null) {
                    adapter.showCancel = false;
                    adapter.notifyDataSetChanged();
                }

                ViewUtils.hide(getBinding().tvTotalPaidTitle);
                ViewUtils.hide(getBinding().tvTotalPaid);
                updated = true;
            } else if (orderDetail.getShipmentStatus() == ShipmentStatus.AT_CUSTOMER_ADDRESS ||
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

    /**
     * The order number is null while no order detail is set. The request goes out through the
     * activity, and its answer comes back to onResponse as RETURN_ITEM_ON_DELIVERY.
     */
    public final void submitReturnRequest(String appSubOrder, Integer quantity, Integer returnReasonId) {
        ReturnItemRequest returnRequest = new ReturnItemRequest();
        returnRequest.setOrderNumber(orderDetail != null ? orderDetail.getOrderNumber() : null);
        returnRequest.setProductCode(appSubOrder);
        returnRequest.setQuantity(quantity);
        returnRequest.setReturnReasonId(returnReasonId);
        this.getActivity().sendRequest(returnRequest, true);
    }

    @Override
    public final void onClick(View v) {
        if (Objects.equals(v, getBinding().clHeader)) {
            expanded = !expanded;
            updateExpandState();
        }
    }

    @Override
    public final void onSelected(String code, Integer quantity, Integer reasonId) {
        submitReturnRequest(code, quantity, reasonId);
    }


}
