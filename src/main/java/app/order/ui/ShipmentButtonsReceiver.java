package app.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garvatix.ceptesokcourier.databinding.LayoutShipmentDetailButtonsBinding;
import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

/**
 * Re-enables all four shipment detail buttons when its broadcast arrives.
 */
public final class ShipmentButtonsReceiver extends BroadcastReceiver {

    public final ShipmentDetailButtonsLayout buttonsLayout;

    public ShipmentButtonsReceiver(ShipmentDetailButtonsLayout buttonsLayout) {
        this.buttonsLayout = buttonsLayout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((LayoutShipmentDetailButtonsBinding) buttonsLayout.getBinding()).btnAtCustomerAddress.setEnabled(true);
        ((LayoutShipmentDetailButtonsBinding) buttonsLayout.getBinding()).btnNotDelivered.setEnabled(true);
        ((LayoutShipmentDetailButtonsBinding) buttonsLayout.getBinding()).btnDelivered.setEnabled(true);
        ((LayoutShipmentDetailButtonsBinding) buttonsLayout.getBinding()).btnBackToStore.setEnabled(true);
    }
}
