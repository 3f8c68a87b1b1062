/*
 * Wraps one of four no-argument actions as a Kotlin Function0, chosen by an integer kind fixed at
 * construction and applied to an untyped target. invoke casts target to the class that kind
 * expects, so a mismatched pair fails with ClassCastException only when run, not when built.
 */
package app.order.ui;

import androidx.activity.OnBackPressedDispatcher;

import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import app.duties.DutyFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeferredAction extends Lambda<Unit> implements Function0<Unit> {

    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        // kind decides how target is treated
        switch (kind) {
            // Kind 0 requests the fixed card-on-delivery payment type, passing the false flag
            // through unchanged.
            case 0:
                ((ShipmentDetailButtonsLayout) target).sendPaymentTypeRequest("CASH_ON_DELIVERY_BY_CREDIT_CARD", false);
                return Unit.INSTANCE;
            case 1:
                ((OnBackPressedDispatcher) target).onBackPressed();
                return Unit.INSTANCE;
            case 2:
                MainActivity mainActivity = (MainActivity) target;
                // The popup flag is cleared before release, and getValue creates the lazily held
                // controller if nothing accessed it yet.
                mainActivity.gpsPopupShown = false;
                mainActivity.serviceControllerLazy.getValue().release();
                return Unit.INSTANCE;
            default:
                DutyFragment dutyFragment = (DutyFragment) target;
                dutyFragment.reload();
                return Unit.INSTANCE;
        }
    }
}
