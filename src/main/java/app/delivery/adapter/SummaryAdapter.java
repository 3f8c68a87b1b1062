/*
 * Binds a list of NorleDor items into rows, each a NorleDorItemView that receives its whole item
 * through setData. The caller supplies the diff callback; SummaryDiffCallback matches items by id
 * and compares their contents with equals.
 */
package app.delivery.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.order.NorleDor;
import app.order.ui.NorleDorItemView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists progress payments, each drawn by a NorleDorItemView built in code rather than from
 * a layout.
 */
public final class SummaryAdapter extends ListAdapter<NorleDor, SummaryAdapter.SummaryViewHolder> {
   public SummaryAdapter(DiffUtil.ItemCallback<NorleDor> diffCallback) {
      super(diffCallback);
   }

   @Override
   public final void onBindViewHolder(SummaryAdapter.SummaryViewHolder holder, int position) {
      NorleDor payment = this.getItem(position);
      // The view sets all row content from the item; the holder keeps no other state.
      holder.view.setData(payment);
   }

   @Override
   public final SummaryAdapter.SummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // No layout is inflated, and the parent is used only for its context, so no layout
      // parameters are set here.
      Context context = parent.getContext();
      return new SummaryAdapter.SummaryViewHolder(new NorleDorItemView(context));
   }

   public static final class SummaryDiffCallback extends DiffUtil.ItemCallback<NorleDor> {
      @Override
      public final boolean areContentsTheSame(NorleDor oldItem, NorleDor newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(NorleDor oldItem, NorleDor newItem) {
         // Items with equal ids, nulls included, count as one item, so DiffUtil updates a changed
         // item in place rather than removing and reinserting it.
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   }

   public static final class SummaryViewHolder extends RecyclerView.ViewHolder {
      public final NorleDorItemView view;

      public SummaryViewHolder(NorleDorItemView view) {
         super(view);
         this.view = view;
      }
   }
}
