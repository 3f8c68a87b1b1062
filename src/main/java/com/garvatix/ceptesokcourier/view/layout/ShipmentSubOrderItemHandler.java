/*
 * Kotlin one-argument callback bound to one sub-order item. When called with a number, it passes
 * the item's product code, that number as an int and a fixed 1 to the layout's
 * submitReturnRequest, then returns Unit.
 */
package com.garvatix.ceptesokcourier.view.layout;

import app.order.SubOrder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ShipmentSubOrderItemHandler extends Lambda implements Function1 {
    public final OrderDetailShipmentSubOrdersLayout layout;
    public final SubOrder orderItem;

    public ShipmentSubOrderItemHandler(OrderDetailShipmentSubOrdersLayout orderDetailShipmentSubOrdersLayout, SubOrder subOrder) {
        super(1);
        this.layout = orderDetailShipmentSubOrdersLayout;
        this.orderItem = subOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue, so 2.7 becomes 2.
        int intValue = ((Number) obj).intValue();
        String productCode = this.orderItem.getProductCode();
        Integer valueOf = intValue;
        Integer num = 1;
        // reads the layout's static event id; the value is not used
        int eventId = OrderDetailShipmentSubOrdersLayout.requestCode;
        this.layout.submitReturnRequest(productCode, valueOf, num);
        return Unit.INSTANCE;
    }
}
