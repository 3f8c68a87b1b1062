package handler;

import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the whole payment handed in at the store (kind 1 of the layout's hand-in
 * actions): the final confirmation, under the order's own door payment type.
 */
public final class ConfirmReturnAction extends Lambda<Unit> implements Function0<Unit> {

    public final ShipmentDetailButtonsLayout layout;

    /**
     * kind is not kept; invoke always sends the final confirmation.
     */
    public ConfirmReturnAction(int kind, ShipmentDetailButtonsLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public Unit invoke() {
        // Card orders hand in the card slip, the others the cash, as the button's label says.
        boolean card = layout.response != null && layout.response.isPaymentTypeCreditCardPayment();
        // true marks this as the final confirmation, unlike CashPaymentAction's false.
        layout.sendPaymentTypeRequest(card ? "CASH_ON_DELIVERY_BY_CREDIT_CARD" : "CASH_ON_DELIVERY", true);
        return Unit.INSTANCE;
    }
}
