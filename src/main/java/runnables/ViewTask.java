package runnables;

import app.fragment.BaseTemplateDialog;

import com.garvatix.ceptesokcourier.view.layout.OrderDetailCustomerInformationLayout;

/**
 * A task posted to run after a view is ready; the kind says what it does with its target.
 * Kind 9: a dialog's first layout pass is done, so its created hook runs.
 * Kind 6: the customer card got its order, so it shows it.
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            ((OrderDetailCustomerInformationLayout) target).bindOrder();
            return;
        }
        ((BaseTemplateDialog<?>) target).onCreated();
    }
}
