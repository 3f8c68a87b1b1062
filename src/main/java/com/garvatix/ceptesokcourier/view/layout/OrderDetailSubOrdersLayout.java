/*
 * Shows an order's sub-order items in a collapsible card. setOrderDetailResponse stores the
 * response and posts a LayoutRunnable with View.post. updateContent then writes titles, colours
 * and price rows from the stored response, and hands the item list, the returned flag and the
 * channel to the SubOrdersAdapter. onPrepare builds the adapter, and onLoad refreshes and then
 * attaches it. A header tap flips the expanded field and redraws only the inner orders block and
 * its arrow. The whole card is hidden when there is no response, when there are no items, or when
 * a non-returned box collection is assigned to the courier or in transit.
 */
package com.garvatix.ceptesokcourier.view.layout;

import common.LayoutRunnable;
import format.TextViewFormatter;

import app.util.ViewUtils;

import app.courier.OrderDetail;
import app.delivery.adapter.SubOrdersAdapter;
import app.order.SubOrder;
import app.view.BaseLayout;

import enums.CollectionType;
import enums.ShipmentStatus;

import decoration.SpacingDecoration;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailSubOrdersBinding;

import java.math.BigDecimal;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailSubOrdersLayout extends BaseLayout<LayoutOrderDetailSubOrdersBinding> implements View.OnClickListener {

    /**
     * Holds the last response given to setOrderDetailResponse. It is null until then, and while it
     * is null updateContent hides the whole card.
     */
    public OrderDetail orderDetailResponse;
    /**
     * Starts false, so the orders block is collapsed with a down arrow until the header is tapped.
     * updateContent re-applies this state on each refresh but never changes it.
     */
    public boolean expanded;
    public SubOrdersAdapter subOrdersAdapter;

    /**
     * Static entry point that refreshes the given layout through onResponsePosted, which only
     * calls updateContent.
     */
    public static void refreshContent(OrderDetailSubOrdersLayout layout) {
        onResponsePosted(layout);
    }

    @Override
    public final void onPrepare() {
        subOrdersAdapter = new SubOrdersAdapter(new SubOrdersAdapter.SubOrderDiffCallback());
    }

    @Override
    public final void onLoad() {
        updateContent();
        getBinding().recyclerView.setAdapter(subOrdersAdapter);
        // With a null item animator, rows changed by submitList are redrawn without animation.
        getBinding().recyclerView.setItemAnimator(null);
        // The count check keeps a repeated onLoad from stacking a second spacing decoration on top
        // of the first.
        if (getBinding().recyclerView.getItemDecorationCount() == 0) {
            getBinding().recyclerView.addItemDecoration(new SpacingDecoration((int) getResources().getDimension(R.dimen.spacing_normal), 0));
        }
    }

    public OrderDetailSubOrdersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onInit() {
        getBinding().clHeader.setOnClickListener(this);
    }

    public final void setOrderDetailResponse(OrderDetail response) {
        orderDetailResponse = response;
        // The field is stored before posting, so whatever the posted runnable runs later reads the
        // new response.
        post(new LayoutRunnable(7, this));
    }

    private static final void onResponsePosted(OrderDetailSubOrdersLayout layout) {
        layout.updateContent();
    }

    public final void updateExpandState() {
        // GONE rather than INVISIBLE, so the collapsed block takes no space.
        getBinding().clOrders.setVisibility(expanded ? View.VISIBLE : View.GONE);
        getBinding().ivCollapseOrderDetailBtn.setImageResource(expanded ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down);
    }

    public final void updateContent() {
        // unit stays null only when the response is null, and that null triggers the final hide of
        // the card.
        Unit unit = null;
        int i = 0;
        // Works on a local copy of the field. The charge and channel checks below re-read the
        // field instead.
        OrderDetail orderDetailResponse = this.orderDetailResponse;
        if (orderDetailResponse != null) {
            updateExpandState();
            Collection<SubOrder> orderItemDtoList = orderDetailResponse.getOrderItemDtoList();
            // Returned orders get refund wording and the alert colour on the total; all others get
            // paid wording and the completed colour. These labels are set even when the item list
            // turns out to be empty.
            if (orderDetailResponse.isReturnedOrder()) {
                getBinding().tvOrderDetail.setText(getResString(R.string.sub_orders_title_returned));
                getBinding().tvTotalPaidTitle.setText(getResString(R.string.total_refunded_title));
                getBinding().tvTotalPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.status_alert));
            } else {
                getBinding().tvOrderDetail.setText(getResString(R.string.sub_orders_title));
                getBinding().tvTotalPaidTitle.setText(getResString(R.string.total_paid_title));
                getBinding().tvTotalPaid.setTextColor(ContextCompat.getColor(getContext(), R.color.status_completed));
            }
            // A null or empty item list skips all amounts and hides the card in the else branch.
            if (!(orderItemDtoList == null || orderItemDtoList.isEmpty())) {
                View cvMain = getBinding().cvMain;
                cvMain.setVisibility(VISIBLE);
                if (orderDetailResponse.isReturnedOrder()) {
                    // Returned orders show no amounts, and the adapter is told that it is showing
                    // returned items.
                    getBinding().tvTotalPaid.setText("---");
                    getBinding().tvDeliveryFee.setText("---");
                    SubOrdersAdapter subOrdersAdapter = this.subOrdersAdapter;
                    if (subOrdersAdapter != null) {
                        subOrdersAdapter.returned = true;
                    }
                } else {
                    OrderDetail orderDetailResponse2 = this.orderDetailResponse;
                    // Only the TRANSFORMATION channel can show the charge rows. Every other
                    // channel shows the plain order price as the total paid.
                    if (Intrinsics.areEqual(orderDetailResponse2 != null ? orderDetailResponse2.getChannel() : null, "TRANSFORMATION")) {
                        if (orderDetailResponse.getChargeAmount() != null) {
                            // a charge amount missing on the current response still shows the charge rows
                            i = 1;
                            OrderDetail orderDetailResponse3 = this.orderDetailResponse;
                            if (orderDetailResponse3 != null) {
                                BigDecimal chargeAmount = orderDetailResponse3.getChargeAmount();
                                if (chargeAmount != null) {
                                    i = chargeAmount.compareTo(BigDecimal.ZERO);
                                }
                            }
                        }
                        // i ends up nonzero only when a charge amount is present and not zero. For
                        // example, 5.00 gives compareTo 1 and shows the rows, and -2 gives -1 and
                        // also shows them. 0.00 gives 0, because compareTo ignores scale, and
                        // hides them; a null charge also leaves i at 0.
                        if (i != 0) {
                            ViewUtils.show(getBinding().tvChargeAmount);
                            ViewUtils.show(getBinding().tvChargeAmountTitle);
                            ViewUtils.show(getBinding().lastDivider);
                            // With a charge, the charge row shows the order price, while total
                            // paid shows getFinalTotalPrice instead of getPrice.
                            TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getPrice()}, 1, getResString(R.string.price_format), getBinding().tvChargeAmount);
                            TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getFinalTotalPrice()}, 1, getResString(R.string.price_format), getBinding().tvTotalPaid);
                            TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getDeliveryFee()}, 1, getResString(R.string.price_format), getBinding().tvDeliveryFee);
                        } else {
                            ViewUtils.hide(getBinding().tvChargeAmount);
                            ViewUtils.hide(getBinding().tvChargeAmountTitle);
                            ViewUtils.hide(getBinding().lastDivider);
                            TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getFinalTotalPrice()}, 1, getResString(R.string.price_format), getBinding().tvTotalPaid);
                            TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getDeliveryFee()}, 1, getResString(R.string.price_format), getBinding().tvDeliveryFee);
                        }
                    } else {
                        ViewUtils.hide(getBinding().tvChargeAmount);
                        ViewUtils.hide(getBinding().tvChargeAmountTitle);
                        ViewUtils.hide(getBinding().lastDivider);
                        // Outside TRANSFORMATION, total paid is the order price, not the final
                        // total price.
                        TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getPrice()}, 1, getResString(R.string.price_format), getBinding().tvTotalPaid);
                        TextViewFormatter.setFormattedText(new Object[]{orderDetailResponse.getDeliveryFee()}, 1, getResString(R.string.price_format), getBinding().tvDeliveryFee);
                    }
                    // The adapter is reused across responses, so this clears a returned flag that
                    // an earlier response may have set.
                    SubOrdersAdapter subOrdersAdapter2 = this.subOrdersAdapter;
                    if (subOrdersAdapter2 != null) {
                        subOrdersAdapter2.returned = false;
                    }
                }
                // A null channel leaves the adapter's previous channel in place. A non-null one is
                // stored, and refreshChannel runs before the new list is submitted.
                String channel = orderDetailResponse.getChannel();
                if (channel != null) {
                    SubOrdersAdapter subOrdersAdapter3 = this.subOrdersAdapter;
                    if (subOrdersAdapter3 != null) {
                        subOrdersAdapter3.channel = channel;
                        subOrdersAdapter3.refreshChannel();
                    }
                }
                ListAdapter listAdapter = subOrdersAdapter;
                if (listAdapter != null) {
                    // The list is read again from the response and not from the local collection.
                    // ListAdapter diffs it against the previous list using the
                    // SubOrderDiffCallback given in onPrepare.
                    listAdapter.submitList(orderDetailResponse.getOrderItemDtoList());
                }

            } else {
                View cvMain2 = getBinding().cvMain;
                cvMain2.setVisibility(GONE);
            }
            // This runs after the item-list branch, so it hides the card even when items exist for
            // a non-returned box collection assigned to the courier. Returned orders are exempt.
            if (orderDetailResponse.getShipmentStatus() == ShipmentStatus.ASSIGNED_TO_COURIER && orderDetailResponse.getCollectionType() == CollectionType.BOX && !orderDetailResponse.isReturnedOrder()) {
                View cvMain3 = getBinding().cvMain;
                cvMain3.setVisibility(GONE);
            }
            // The same rule applies to box collections that are in transit.
            if (orderDetailResponse.getShipmentStatus() == ShipmentStatus.IN_TRANSIT && orderDetailResponse.getCollectionType() == CollectionType.BOX && !orderDetailResponse.isReturnedOrder()) {
                View cvMain4 = getBinding().cvMain;
                cvMain4.setVisibility(GONE);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            View cvMain5 = getBinding().cvMain;
            cvMain5.setVisibility(GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only taps on the header toggle the block; clicks from any other view are ignored.
        if (Intrinsics.areEqual(v, getBinding().clHeader)) {
            this.expanded = !this.expanded;
            updateExpandState();
        }
    }
}
