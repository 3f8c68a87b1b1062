/*
 * Shows sub-orders as rows with name, quantity text, image, price, an optional campaign block and
 * a cancel icon. The fields flowType, hidePrice and showCancel are read only inside
 * onBindViewHolder, so after changing them a caller must rebind the rows before the new values
 * show. A tap on the cancel icon runs an OrderClickAction with id 0, which passes the row's
 * product code to onCancelClick. The diff callback treats rows with equal product codes as the
 * same item and compares their contents with equals.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemShipmentDetailOrderBinding;

import app.order.SubOrder;
import app.util.ActionClickListener;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CancelableOrderAdapter extends ListAdapter<SubOrder, CancelableOrderAdapter.CancelableOrderViewHolder> {
   /**
    * Compared with "TRANSFORMATION" on each bind; null or any other value selects the
    * campaign-name rule instead of the discount flag.
    */
   public String flowType;
   /**
    * When true, every row shows "---" in place of the item price, whatever the order holds.
    */
   public boolean hidePrice;
   /**
    * Receives the product code of the tapped row exactly as SubOrder returns it, null included,
    * because OrderClickAction does not check it.
    */
   public final Function1<String, Unit> onCancelClick;
   public boolean showCancel;

   public CancelableOrderAdapter(Function1<String, Unit> onCancelClick) {
      super(new CancelableOrderAdapter.CancelableOrderDiffCallback());
      this.onCancelClick = onCancelClick;
   }

   @Override
   public final void onBindViewHolder(CancelableOrderAdapter.CancelableOrderViewHolder holder, int position) {
      SubOrder order = this.getItem(position);
      ItemShipmentDetailOrderBinding binding = holder.binding;
      binding.tvOrderName.setText(order.getName());
      binding.tvOrderCount.setText(order.getQuantityText());
      ImageView ivOrder = binding.ivOrder;
      ViewUtils.loadImage(ivOrder, order.getImageUrl());
      View ivCancel = binding.ivCancel;
      int visibility;
      // 0 and 8 are View.VISIBLE and View.GONE, so a hidden icon also gives up its space in the
      // row.
      if (this.showCancel) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      ivCancel.setVisibility(visibility);
      TextView tvPrice = binding.tvPrice;
      String priceText;
      if (this.hidePrice) {
         priceText = "---";
      } else {
         priceText = order.getPrice();
      }

      tvPrice.setText(priceText);
      // Transformation orders show the campaign for discounted items, other flows whenever a campaign name is set.
      boolean showCampaign;
      if (Intrinsics.areEqual(this.flowType, "TRANSFORMATION")) {
         showCampaign = Intrinsics.areEqual(order.isDiscounted(), Boolean.TRUE);
      } else {
         String campaignName = order.getCampaignName();
         showCampaign = campaignName != null && !StringsKt.isBlank(campaignName);
      }

      if (showCampaign) {
         View tvCampaignName = binding.tvCampaignName;
         tvCampaignName.setVisibility(0);
         View tvNormalPrice = binding.tvNormalPrice;
         tvNormalPrice.setVisibility(0);
         binding.tvNormalPrice.setText(String.valueOf(order.getProductPriceNormal()));
         // ORs in the strike-through paint flag (16) so the normal price reads as crossed out
         // beside the campaign name; the view's other paint flags are kept.
         binding.tvNormalPrice.setPaintFlags(binding.tvNormalPrice.getPaintFlags() | 16);
         binding.tvCampaignName.setText(order.getCampaignName());
      } else {
         // Both campaign views are hidden explicitly because a recycled holder may still show them
         // from an earlier item.
         View tvCampaignName = binding.tvCampaignName;
         tvCampaignName.setVisibility(8);
         View tvNormalPrice = binding.tvNormalPrice;
         tvNormalPrice.setVisibility(8);
      }

      View cancelButton = binding.ivCancel;
      // A new action is built on each bind so the listener refers to the order now at this
      // position, not one from a recycled row; id 0 selects the cancel branch of OrderClickAction.
      OrderClickAction cancelAction = new OrderClickAction(this, 0, order);
      cancelButton.setOnClickListener(new ActionClickListener(cancelAction));
   }

   @Override
   public final CancelableOrderAdapter.CancelableOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemShipmentDetailOrderBinding binding = ItemShipmentDetailOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new CancelableOrderAdapter.CancelableOrderViewHolder(binding);
   }

   public static final class CancelableOrderDiffCallback extends DiffUtil.ItemCallback<SubOrder> {
      @Override
      public final boolean areContentsTheSame(SubOrder oldItem, SubOrder newItem) {
         // Relies on SubOrder equality; Intrinsics.areEqual also counts two nulls as equal.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(SubOrder oldItem, SubOrder newItem) {
         // Items whose product codes are both null also count as the same item.
         return Intrinsics.areEqual(oldItem.getProductCode(), newItem.getProductCode());
      }
   }

   public static final class CancelableOrderViewHolder extends RecyclerView.ViewHolder {
      public final ItemShipmentDetailOrderBinding binding;

      public CancelableOrderViewHolder(ItemShipmentDetailOrderBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
