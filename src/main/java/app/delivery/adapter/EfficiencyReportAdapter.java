/*
 * Shows performance metrics in a RecyclerView through ListAdapter, whose DiffUtil callback decides
 * which rows change when a new list is submitted. onCreateViewHolder builds an
 * EfficiencyReportItemView for each row and wraps it in a holder, and onBindViewHolder hands that
 * view the metric at the row's position.
 */
package app.delivery.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.order.PerformanceMetric;
import app.order.ui.EfficiencyReportItemView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists performance metrics, each drawn by an EfficiencyReportItemView built in code.
 */
public final class EfficiencyReportAdapter extends ListAdapter<PerformanceMetric, EfficiencyReportAdapter.EfficiencyReportViewHolder> {
   public EfficiencyReportAdapter() {
      // The diff callback is the adapter's only state, and ListAdapter compares each newly
      // submitted list with it off the main thread.
      super(new EfficiencyReportAdapter.EfficiencyReportDiffCallback());
   }

   @Override
   public final void onBindViewHolder(EfficiencyReportAdapter.EfficiencyReportViewHolder holder, int position) {
      holder.view.setData(this.getItem(position));
   }

   @Override
   public final EfficiencyReportAdapter.EfficiencyReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new EfficiencyReportAdapter.EfficiencyReportViewHolder(new EfficiencyReportItemView(parent.getContext()));
   }

   public static final class EfficiencyReportDiffCallback extends DiffUtil.ItemCallback<PerformanceMetric> {
      @Override
      public final boolean areContentsTheSame(PerformanceMetric oldItem, PerformanceMetric newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(PerformanceMetric oldItem, PerformanceMetric newItem) {
         // Two metrics are the same row when their getMetric values are equal, so a metric whose
         // other values changed is redrawn in place rather than moved.
         return Intrinsics.areEqual(oldItem.getMetric(), newItem.getMetric());
      }
   }

   public static final class EfficiencyReportViewHolder extends RecyclerView.ViewHolder {
      public final EfficiencyReportItemView view;

      public EfficiencyReportViewHolder(EfficiencyReportItemView view) {
         super(view);
         this.view = view;
      }
   }
}
