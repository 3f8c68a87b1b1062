/*
 * Decides whether the cvMain card is visible for one courier order, based on its shipment status,
 * door payment and returned items; it writes no order data into views. setOrderDetailResponse
 * stores the order and posts bindOrder, and onLoad binds directly.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.view.BaseLayout;
import app.courier.OrderDetail;

import enums.ShipmentStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailRefundsInformationBinding;

import kotlin.Unit;

public final class OrderDetailRefundsInformationLayout extends BaseLayout<LayoutOrderDetailRefundsInformationBinding> {
    /**
     * Order read by bindOrder; when it is null, the card is hidden.
     */
    public OrderDetail order;

    public OrderDetailRefundsInformationLayout(Context context, AttributeSet attrs) {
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
        });
    }

    public final void bindOrder() {
        Unit unit;
        final OrderDetail orderDetail = this.order;
        if (orderDetail != null) {
            // Hidden by default, so any status other than the three checked below leaves the card
            // hidden.
            getBinding().cvMain.setVisibility(View.GONE);

            if (orderDetail.getShipmentStatus() == ShipmentStatus.DELIVERED || orderDetail.getShipmentStatus() == ShipmentStatus.NOT_DELIVERED || orderDetail.getShipmentStatus() == ShipmentStatus.ARRIVED_AT_STORE) {
                // Shown for these three statuses when payment is at the door, or when the returned
                // item list is non-null and non-empty. For example, a NOT_DELIVERED order with no
                // door payment and an empty list stays hidden.
                getBinding().cvMain.setVisibility(orderDetail.isPaymentPayAtDoor() || (orderDetail.getReturnedOrderItemList() != null && !orderDetail.getReturnedOrderItemList().isEmpty()) ? View.VISIBLE : View.GONE);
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
