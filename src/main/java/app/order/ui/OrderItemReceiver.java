/*
 * Re-enables the order row of the given view holder whenever a broadcast reaches this receiver,
 * ignoring the intent's action and extras.
 */
package app.order.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class OrderItemReceiver extends BroadcastReceiver {

    public final OrderItemViewHolder orderItemView;

    public OrderItemReceiver(OrderItemViewHolder orderItemView) {
        this.orderItemView = orderItemView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        orderItemView.getBinding().llOrder.setEnabled(true);
    }
}
