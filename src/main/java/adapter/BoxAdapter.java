/*
 * Binds HandlingUnit rows for a RecyclerView through ListAdapter: DiffCallback decides which rows
 * changed between submitted lists, onCreateViewHolder inflates a row binding, and onBindViewHolder
 * fills it from the box. The public location field picks which scanned flag the check icon
 * reflects. Set it before calling submitList, which compares it with the location last drawn and
 * forces a full redraw when it changed.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.order.HandlingUnit;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.OrderDetailBoxAdapterItemBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists an order's boxes with their barcode, bag count and shelf, marking each box already scanned
 * at the current location.
 */
public final class BoxAdapter extends ListAdapter<HandlingUnit, BoxAdapter.BoxViewHolder> {
    /**
     * Read on every bind: AT_CUSTOMER_ADDRESS uses the customer-address scan flag, and any other
     * value, null included, uses the store flag.
     */
    public BoxLocation location;
    // The location the rows were last drawn for.
    private BoxLocation shownLocation;

    public BoxAdapter(DiffCallback diffCallback) {
        super(diffCallback);
    }

    // The diff only compares boxes, so a new location redraws every row.
    @Override
    public final void submitList(List<HandlingUnit> list) {
        // Enum constants compare by reference, and shownLocation starts as null, so a first call
        // with a null location counts as unchanged.
        boolean locationChanged = shownLocation != location;
        shownLocation = location;
        // Passed as the commit callback, notifyDataSetChanged runs after the diff is applied and
        // rebinds rows the diff kept as having the same content.
        super.submitList(list, locationChanged ? this::notifyDataSetChanged : null);
    }

    @Override
    public final void onBindViewHolder(BoxViewHolder holder, int position) {
        HandlingUnit box = getItem(position);
        OrderDetailBoxAdapterItemBinding binding = holder.binding;
        binding.tvBoxNo.setText(box.getBarcode());
        // A box without a sub-unit list shows a bag count of 0 instead of failing.
        int bagCount = box.getSubHandlingUnitList() != null ? box.getSubHandlingUnitList().size() : 0;
        binding.tvBagCount.setText(binding.tvBagCount.getContext().getString(R.string.box_bag_count, bagCount));
        binding.tvShelfNumber.setText(binding.tvShelfNumber.getContext().getString(R.string.box_shelf_number, box.getLocationCode()));
        // The flag is a nullable Boolean; null shows the not-scanned icon, just as false does.
        Boolean scanned = location == BoxLocation.AT_CUSTOMER_ADDRESS ? box.isScannedAtCustomerAddress() : box.isScannedAtStore();
        binding.ivChecked.setImageResource(Boolean.TRUE.equals(scanned) ? R.drawable.ic_box_scanned : R.drawable.ic_box_not_scanned);
    }

    @Override
    public final BoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderDetailBoxAdapterItemBinding binding = OrderDetailBoxAdapterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BoxViewHolder(binding);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<HandlingUnit> {
        @Override
        public final boolean areItemsTheSame(HandlingUnit oldItem, HandlingUnit newItem) {
            // Rows are matched by box id, so a box whose fields change is rebound in place instead
            // of being removed and reinserted.
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        @Override
        public final boolean areContentsTheSame(HandlingUnit oldItem, HandlingUnit newItem) {
            // Contents compare with HandlingUnit equals, so any field that equals looks at
            // triggers a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }

    public static final class BoxViewHolder extends RecyclerView.ViewHolder {
        public final OrderDetailBoxAdapterItemBinding binding;

        public BoxViewHolder(OrderDetailBoxAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
