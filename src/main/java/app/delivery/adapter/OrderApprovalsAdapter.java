package app.delivery.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.order.Order;
import app.order.ui.OrderItemViewHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lists orders as OrderItemViewHolder cards. The duties list (returnTab) shows them in the return-tab
 * form; with isEnabled false the cards only show the orders and open nothing.
 */
public final class OrderApprovalsAdapter extends ListAdapter<Order, OrderApprovalsAdapter.OrderViewHolder> {
   /**
    * Set by the shipments list; the order card has no check box to show.
    */
   public boolean showCheckboxes;
   public boolean returnTab;
   /**
    * True by default, so cards open orders until a list turns this off.
    */
   public boolean isEnabled = true;

   public OrderApprovalsAdapter() {
      super(new OrderApprovalsAdapter.OrderDiffCallback());
   }

   @Override
   public final void onBindViewHolder(OrderApprovalsAdapter.OrderViewHolder holder, int position) {
      OrderItemViewHolder row = holder.row;
      row.setOrder(this.getItem(position));
      // Cards after the first sit closer to the one above; the last keeps a large gap below.
      row.setCompactTop(position > 0);
      // With 3 cards, positions 0 and 1 get a compact bottom and position 2 keeps the large gap.
      row.setCompactBottom(position < this.getItemCount() - 1);
      row.setReturnTab(this.returnTab);
      row.setEnabled(this.isEnabled);
      // A card that was never attached has no views yet; its first attach fills it.
      if (row.loaded) {
         OrderItemViewHolder.Companion.refreshData(row);
      }
   }

   @Override
   public final OrderApprovalsAdapter.OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      OrderItemViewHolder row = new OrderItemViewHolder(parent.getContext());
      // A view built in code needs RecyclerView's own LayoutParams: full width, height fitted to
      // content.
      row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      return new OrderApprovalsAdapter.OrderViewHolder(row);
   }

   public static final class OrderDiffCallback extends DiffUtil.ItemCallback<Order> {
      @Override
      public final boolean areItemsTheSame(Order oldItem, Order newItem) {
         // Matching by order number lets a changed order keep its card and be updated in place.
         return Intrinsics.areEqual(oldItem.getOrderNumber(), newItem.getOrderNumber());
      }

      @Override
      public final boolean areContentsTheSame(Order oldItem, Order newItem) {
         // Any difference under Order's equals rebinds the card.
         return Intrinsics.areEqual(oldItem, newItem);
      }
   }

   public static final class OrderViewHolder extends RecyclerView.ViewHolder {
      public final OrderItemViewHolder row;

      public OrderViewHolder(OrderItemViewHolder row) {
         super(row);
         this.row = row;
      }
   }
}
