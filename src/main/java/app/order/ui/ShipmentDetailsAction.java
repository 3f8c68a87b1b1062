/*
 * Defers one of two shipment requests on a ShipmentDetailButtonsLayout as a Kotlin Function0,
 * picked by actionId at construction. The constructor takes the layout first and the id second,
 * the reverse of the field order.
 */
package app.order.ui;

import app.request.ConfirmReturnOnDeliveryRequest;

import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShipmentDetailsAction extends Lambda<Unit> implements Function0<Unit> {

    public final int actionId;
    public final ShipmentDetailButtonsLayout layout;

    public ShipmentDetailsAction(ShipmentDetailButtonsLayout layout, int actionId) {
        super(0);
        this.actionId = actionId;
        this.layout = layout;
    }

    @Override
    public Unit invoke() {
        // actionId 0 sends the request for the current order, anything else the not-delivered request
        switch (actionId) {
            case 0:
                ConfirmReturnOnDeliveryRequest confirmReturnRequest = new ConfirmReturnOnDeliveryRequest();
                // Without a loaded response the order number is null and the request is still
                // sent. Automatic going back on an error is turned off for this request.
                confirmReturnRequest.setOrderNumber(layout.response != null ? layout.response.getOrderNumber() : null);
                confirmReturnRequest.setAutoGoBackAllowedWhenErrorReceived(false);
                layout.sendRequest(confirmReturnRequest, true);
                return Unit.INSTANCE;
            default:
                layout.sendNotDeliveredRequest(null);
                return Unit.INSTANCE;
        }
    }
}
