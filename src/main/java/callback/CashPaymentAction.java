package callback;

import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the cash part handed in at the store (kind 2 of the layout's hand-in
 * actions): confirms the cash alone, so the card part stays open.
 */
public final class CashPaymentAction extends Lambda<Unit> implements Function0<Unit> {

    public final ShipmentDetailButtonsLayout layout;

    /**
     * kind is not kept; invoke always does the cash confirmation.
     */
    public CashPaymentAction(int kind, ShipmentDetailButtonsLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public Unit invoke() {
        // false marks this as not the final confirmation, unlike ConfirmReturnAction's true, so
        // the card part is still to be confirmed.
        layout.sendPaymentTypeRequest("CASH_ON_DELIVERY", false);
        return Unit.INSTANCE;
    }
}
