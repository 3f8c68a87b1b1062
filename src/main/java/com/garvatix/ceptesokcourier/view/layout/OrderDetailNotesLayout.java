/*
 * Shows a card of delivery notes for one courier order: the customer's order note, frozen and hot
 * product flags, a cart discount marker and a pay-at-door marker. As in the sibling layouts,
 * setOrderDetailResponse stores the order in the order field and posts bindOrder, and onLoad calls
 * bindOrder directly. bindOrder first decides whether the card is visible, then switches each icon
 * and text pair on or off on its own. The unit variable only records whether an order was present,
 * so a null order hides the card.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.view.BaseLayout;
import app.courier.OrderDetail;

import enums.CollectionType;
import app.order.PromotionType;
import enums.ShipmentStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailNotesBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Siparişler için ibareler
 */
public final class OrderDetailNotesLayout extends BaseLayout<LayoutOrderDetailNotesBinding> {
    /**
     * Order read by bindOrder; when it is null, the card is hidden.
     */
    public OrderDetail order = null;

    public OrderDetailNotesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLoad() {
        bindOrder();
    }

    public final void setOrderDetailResponse(final OrderDetail response) {
        this.order = response;
        post(new Runnable() {
                     @Override
                     public void run() {
                         bindOrder();
                     }
                 }
        );
    }

    public final void bindOrder() {
        // Set to Unit.INSTANCE only when an order exists; it serves as the presence marker for the
        // final null check.
        Unit unit;
        final OrderDetail orderDetail = this.order;
        if (orderDetail != null) {

            // isNotesVisible sets the base visibility. The two boxed-order checks below can only
            // turn it off, never on.
            getBinding().cvMain.setVisibility(orderDetail.isNotesVisible() ? View.VISIBLE : View.GONE);

            // Boxed, non-returned orders that are assigned to a courier or in transit never show
            // notes, even when isNotesVisible is true.
            if (orderDetail.getShipmentStatus() == ShipmentStatus.ASSIGNED_TO_COURIER && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                getBinding().cvMain.setVisibility(View.GONE);
            }

            if (orderDetail.getShipmentStatus() == ShipmentStatus.IN_TRANSIT && orderDetail.getCollectionType() == CollectionType.BOX && !orderDetail.isReturnedOrder()) {
                getBinding().cvMain.setVisibility(View.GONE);
            }

            String orderNote = orderDetail.getOrderNote();
            // Null, empty or whitespace-only notes hide both the note icon and the note text.
            if (orderNote == null || StringsKt.isBlank(orderNote)) {
                getBinding().ivOrderNote.setVisibility(View.GONE);
                getBinding().tvOrderNote.setVisibility(View.GONE);
            } else {
                getBinding().ivOrderNote.setVisibility(View.VISIBLE);
                getBinding().tvOrderNote.setVisibility(View.VISIBLE);
                getBinding().tvOrderNote.setText(orderDetail.getOrderNote());
            }

            // Comparing to Boolean.TRUE treats a null flag as false, so an unknown frozen status
            // hides the row; the hot flag below works the same way.
            if (Intrinsics.areEqual(orderDetail.isContainsFrozenProduct(), Boolean.TRUE)) {
                getBinding().ivContainsFrozen.setVisibility(View.VISIBLE);
                getBinding().tvContainsFrozen.setVisibility(View.VISIBLE);
                getBinding().tvContainsFrozen.setText(getResString(R.string.note_contains_frozen));

            } else {
                getBinding().ivContainsFrozen.setVisibility(View.GONE);
                getBinding().tvContainsFrozen.setVisibility(View.GONE);
            }

            if (Intrinsics.areEqual(orderDetail.getContainsHotProduct(), Boolean.TRUE)) {
                getBinding().ivContainsHot.setVisibility(View.VISIBLE);
                getBinding().tvContainsHot.setVisibility(View.VISIBLE);
                getBinding().tvContainsHot.setText(getResString(R.string.note_contains_hot));
            } else {
                getBinding().ivContainsHot.setVisibility(View.GONE);
                getBinding().tvContainsHot.setVisibility(View.GONE);

            }

            // Only the CART promotion type shows the discount row; any other value, including
            // null, hides it.
            if (orderDetail.getPromotionType() == PromotionType.CART) {
                getBinding().ivCartDiscount.setVisibility(View.VISIBLE);
                getBinding().tvCartDiscount.setVisibility(View.VISIBLE);
            } else {
                getBinding().ivCartDiscount.setVisibility(View.GONE);
                getBinding().tvCartDiscount.setVisibility(View.GONE);
            }

            String paymentType = orderDetail.getPaymentType();
            // The payment text is matched exactly against two literal labels. Each label picks its
            // own icon, and the label itself is shown as the text. Any other value hides the row.
            if (Intrinsics.areEqual(paymentType, "Kap\u0131da \u00d6deme")) {
                getBinding().ivCashPayment.setImageResource(R.drawable.ic_pay_at_door_cash);
                getBinding().ivCashPayment.setVisibility(View.VISIBLE);
                getBinding().tvCashPayment.setVisibility(View.VISIBLE);
                getBinding().tvCashPayment.setText(orderDetail.getPaymentType());
            } else if (Intrinsics.areEqual(paymentType, "Kap\u0131da Kredi Kart\u0131")) {
                getBinding().ivCashPayment.setImageResource(R.drawable.ic_pay_at_door_card);
                getBinding().ivCashPayment.setVisibility(View.VISIBLE);
                getBinding().tvCashPayment.setVisibility(View.VISIBLE);
                getBinding().tvCashPayment.setText(orderDetail.getPaymentType());
            } else {
                getBinding().ivCashPayment.setVisibility(View.GONE);
                getBinding().tvCashPayment.setVisibility(View.GONE);
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Sipariş yoksa kart gizlenir
        if (unit == null) {
            getBinding().cvMain.setVisibility(View.GONE);
        }
    }
}
