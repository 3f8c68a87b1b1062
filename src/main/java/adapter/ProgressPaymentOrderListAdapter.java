/*
 * Shows OrderListItem entries in two row types: OrderItem entries become NorleDorOrderItemView
 * rows, and a LoadMoreItem becomes a loading row inflated from ItemPaginationLoadingBinding.
 * getItemViewType picks the type for each position, onCreateViewHolder builds the matching holder,
 * and onBindViewHolder fills only order rows, since the loading row has nothing to bind. The diff
 * callback matches orders by id and compares any other entries by identity.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemPaginationLoadingBinding;

import app.order.ui.NorleDorOrderItemView;
import kotlin.jvm.internal.Intrinsics;
import model.OrderListItem;

/**
 * Lists the orders of a progress payment page by page; a trailing load-more row stands for the
 * pages not loaded yet.
 */
public final class ProgressPaymentOrderListAdapter extends ListAdapter<OrderListItem, RecyclerView.ViewHolder> {
   /**
    * View type codes returned by getItemViewType and read back in onCreateViewHolder; any type
    * other than TYPE_LOAD_MORE builds an order row.
    */
   private static final int TYPE_ORDER = 0;
   private static final int TYPE_LOAD_MORE = 1;

   public ProgressPaymentOrderListAdapter() {
      super(new ProgressPaymentOrderListAdapter.OrderListItemDiffCallback());
   }

   @Override
   public final int getItemViewType(int position) {
      return this.getItem(position) instanceof OrderListItem.LoadMoreItem ? TYPE_LOAD_MORE : TYPE_ORDER;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      OrderListItem item = this.getItem(position);
      // Order holders are bound only at positions typed TYPE_ORDER, that is, items that are not a
      // LoadMoreItem, and the cast below takes each of them to be an OrderItem.
      if (holder instanceof OrderViewHolder) {
         NorleDorOrderItemView view = ((OrderViewHolder) holder).view;
         view.setData(((OrderListItem.OrderItem) item).getItem());
         // The row fills itself when first attached; a reused row is filled again here.
         if (view.loaded) {
            view.onLoad();
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == TYPE_LOAD_MORE) {
         ItemPaginationLoadingBinding binding = ItemPaginationLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new LoadMoreViewHolder(binding);
      }
      return new OrderViewHolder(new NorleDorOrderItemView(parent.getContext()));
   }

   public static final class OrderListItemDiffCallback extends DiffUtil.ItemCallback<OrderListItem> {
      @Override
      public final boolean areContentsTheSame(OrderListItem oldItem, OrderListItem newItem) {
         // Two order entries compare their wrapped items with equals, so a changed field rebinds
         // the row.
         if (oldItem instanceof OrderListItem.OrderItem && newItem instanceof OrderListItem.OrderItem) {
            return Intrinsics.areEqual(((OrderListItem.OrderItem) oldItem).getItem(), ((OrderListItem.OrderItem) newItem).getItem());
         }
         // Any other pair, such as the load-more entry, counts as unchanged only when both are the
         // very same object.
         return oldItem == newItem;
      }

      @Override
      public final boolean areItemsTheSame(OrderListItem oldItem, OrderListItem newItem) {
         if (oldItem instanceof OrderListItem.OrderItem && newItem instanceof OrderListItem.OrderItem) {
            // Ids are compared null-safely through Intrinsics.areEqual, so an order whose fields
            // change keeps its row position and is rebound.
            return Intrinsics.areEqual(((OrderListItem.OrderItem) oldItem).getItem().getId(), ((OrderListItem.OrderItem) newItem).getItem().getId());
         }
         return oldItem == newItem;
      }
   }

   public static final class OrderViewHolder extends RecyclerView.ViewHolder {
      /**
       * Held with its concrete type so onBindViewHolder can call setData and onLoad without
       * casting itemView.
       */
      public final NorleDorOrderItemView view;

      public OrderViewHolder(NorleDorOrderItemView view) {
         super(view);
         this.view = view;
      }
   }

   public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
      /**
       * Kept for the loading row, which onBindViewHolder never touches.
       */
      public final ItemPaginationLoadingBinding binding;

      public LoadMoreViewHolder(ItemPaginationLoadingBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
