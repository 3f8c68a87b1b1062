package app.dialog;

import app.order.DeliveryPartialPaymentItem;

import java.util.ArrayList;

/**
 * Receives the payments chosen in PaymentTypeSelectorDialog.
 */
public interface PaymentSelectedListener {
    /**
     * Gets every chosen partial payment together in one list.
     */
    void onPaymentsSelected(ArrayList<DeliveryPartialPaymentItem> payments);
}
