package tasks;

import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout;

/**
 * Posted by OrdersSlotLayout after it rebuilds its tabs: selects the tab with the given text again,
 * or the first tab when that text is gone.
 */
public final class TabSelectRunnable implements Runnable {
    public final OrdersSlotLayout layout;
    public final String tabText;

    /**
     * @param kind 2, the only kind the layout posts
     */
    public TabSelectRunnable(OrdersSlotLayout layout, int kind, String tabText) {
        // kind is not kept, since the task always reselects by text.
        this.layout = layout;
        this.tabText = tabText;
    }

    @Override
    public final void run() {
        OrdersSlotLayout.selectTabByText(layout, tabText);
    }
}
