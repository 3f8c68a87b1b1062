/*
 * Turns the four shipment action buttons (at customer address, not delivered, delivered, back to
 * store) back on whenever any broadcast reaches this receiver, without reading the intent. It only
 * enables them; nothing here disables them.
 */
package app.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

public final class ShipmentButtonsReceiver extends BroadcastReceiver {

    public final ShipmentDetailButtonsLayout buttonsLayout;

    public ShipmentButtonsReceiver(ShipmentDetailButtonsLayout buttonsLayout) {
        this.buttonsLayout = buttonsLayout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        buttonsLayout.getBinding().btnAtCustomerAddress.setEnabled(true);
        buttonsLayout.getBinding().btnNotDelivered.setEnabled(true);
        buttonsLayout.getBinding().btnDelivered.setEnabled(true);
        buttonsLayout.getBinding().btnBackToStore.setEnabled(true);
    }
}
