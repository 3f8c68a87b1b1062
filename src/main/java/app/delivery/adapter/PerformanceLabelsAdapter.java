/*
 * Shows performance labels in a RecyclerView through ListAdapter. Each row is inflated from the
 * item_performance_label layout through its view binding. On bind, the row's name and value texts
 * are filled from the label at that position. The diff callback keys rows by label text, so a
 * newly submitted list updates the matching rows in place.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemPerformanceLabelBinding;

import app.order.PerformanceLabel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists the KPI labels of a performance report with their counts.
 */
public final class PerformanceLabelsAdapter extends ListAdapter<PerformanceLabel, PerformanceLabelsAdapter.PerformanceLabelViewHolder> {
   public PerformanceLabelsAdapter() {
      super(new PerformanceLabelsAdapter.PerformanceLabelDiffCallback());
   }

   @Override
   public final void onBindViewHolder(PerformanceLabelsAdapter.PerformanceLabelViewHolder holder, int position) {
      PerformanceLabel label = this.getItem(position);
      holder.binding.tvName.setText(label.getLabel());
      holder.binding.tvValue.setText(label.getCount());
   }

   @Override
   public final PerformanceLabelsAdapter.PerformanceLabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated with attachToRoot false because the RecyclerView adds the row itself, while the
      // parent still supplies the layout params.
      ItemPerformanceLabelBinding binding = ItemPerformanceLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new PerformanceLabelsAdapter.PerformanceLabelViewHolder(binding);
   }

   public static final class PerformanceLabelDiffCallback extends DiffUtil.ItemCallback<PerformanceLabel> {
      @Override
      public final boolean areContentsTheSame(PerformanceLabel oldItem, PerformanceLabel newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(PerformanceLabel oldItem, PerformanceLabel newItem) {
         // A label's text is its identity, so two entries with the same text count as one row, and
         // a changed count only binds that row again.
         return Intrinsics.areEqual(oldItem.getLabel(), newItem.getLabel());
      }
   }

   public static final class PerformanceLabelViewHolder extends RecyclerView.ViewHolder {
      public final ItemPerformanceLabelBinding binding;

      public PerformanceLabelViewHolder(ItemPerformanceLabelBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
