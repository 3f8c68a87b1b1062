package common;

import com.garvatix.ceptesokcourier.view.layout.OrderDetailSubOrdersLayout;

/**
 * Posted by the sub-orders layout when it gets a new order detail (kind 7, the only kind posted):
 * refreshes the layout's content.
 */
public final class LayoutRunnable implements Runnable {
    private final OrderDetailSubOrdersLayout layout;

    /**
     * kind is not stored; run always refreshes the same layout.
     */
    public LayoutRunnable(int kind, OrderDetailSubOrdersLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        OrderDetailSubOrdersLayout.refreshContent(layout);
    }
}
