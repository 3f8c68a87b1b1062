package app.order.ui;

import b.p_2;

import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import app.duties.DutyFragment;
import app.permission.ServiceController;

import e6.Unit;

import p6.Function0;

import q6.Lambda;

/**
 * One class standing for several no-argument callbacks; kind selects the body, and target must be
 * of the type that case casts to, else ClassCastException.
 */
public final class DeferredAction extends Lambda implements Function0 {

    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // kind decides how target is treated
        switch (kind) {
            case 0:
                // Requests card payment on delivery; the false flag is passed through unchanged.
                ShipmentDetailButtonsLayout.sendPaymentTypeRequest((ShipmentDetailButtonsLayout) target, "CASH_ON_DELIVERY_BY_CREDIT_CARD", false);
                return Unit.INSTANCE;
            case 1:
                ((p_2) target).a();
                return Unit.INSTANCE;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                // Clears the popup flag before releasing the service controller, so a later check
                // may show the popup again.
                mainActivity.gpsPopupShown = false;
                ((ServiceController) mainActivity.serviceControllerLazy.getValue()).release();
                return Unit.INSTANCE;
            default:
                // Every kind above 2 falls here and reloads the fragment.
                DutyFragment dutyFragment = (DutyFragment) target;
                dutyFragment.reload();
                return Unit.INSTANCE;
        }
    }
}
