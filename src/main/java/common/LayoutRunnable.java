package common;

import com.garvatix.ceptesokcourier.view.layout.OrderDetailSubOrdersLayout;

/**
 * A task posted to a layout's message queue; the kind says what it does with its target.
 * Kind 7: the sub-orders layout got a new order detail, so its content is refreshed.
 */
public final class LayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public LayoutRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        OrderDetailSubOrdersLayout.refreshContent((OrderDetailSubOrdersLayout) target);
    }
}
