/*
 * Fills one order row of a NorleDor breakdown with order number, delivery date, distance, special
 * product count, amount and overweight quantity. setData only stores the item and onLoad reads it.
 * onLoad dereferences the item without a null check, so setData has to run before the layout
 * loads.
 */
package app.order.ui;

import app.order.NorleDorOrderItem;
import app.view.BaseLayout;

import android.content.Context;

import com.garvatix.ceptesokcourier.databinding.NorleDorOrderItemBinding;

public final class NorleDorOrderItemView extends BaseLayout<NorleDorOrderItemBinding> {

    public NorleDorOrderItem mNorleDorOrderItem;

    public NorleDorOrderItemView(Context context) {
        super(context);
    }

    public final void setData(NorleDorOrderItem norleDorOrderItem) {
        this.mNorleDorOrderItem = norleDorOrderItem;
    }

    @Override
    public void onLoad() {
        NorleDorOrderItemBinding binding = getBinding();
        binding.tvOrderNo.setText(mNorleDorOrderItem.getOrder() != null ? mNorleDorOrderItem.getOrder().getCustomerOrderNumber() : null);
        binding.tvDeliveryDate.setText(mNorleDorOrderItem.getOrder() != null ? mNorleDorOrderItem.getOrder().getDeliveryDate() : null);
        // The distance is truncated to a whole number through intValue, so 12.7 shows as 12. The
        // special product count below goes through the same truncation.
        binding.tvKm.setText(String.valueOf(mNorleDorOrderItem.getOrder() != null ? mNorleDorOrderItem.getOrder().getEstimatedDistance() != null ? Integer.valueOf(mNorleDorOrderItem.getOrder().getEstimatedDistance().intValue()) : null : null));
        binding.tvSpecialProductQuantity.setText(String.valueOf(mNorleDorOrderItem.getSpecialProductQuantity() != null ? Integer.valueOf(mNorleDorOrderItem.getSpecialProductQuantity().intValue()) : null));
        binding.tvNorleDor.setText(mNorleDorOrderItem.getTotalAmount() + " \u20ba");
        binding.tvWeightQty.setText(String.valueOf(mNorleDorOrderItem.getOverWeightQuantity()));
    }
}
