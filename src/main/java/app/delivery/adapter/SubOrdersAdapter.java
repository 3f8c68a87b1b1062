/*
 * Lists the sub-orders of an order in a RecyclerView through ListAdapter. Two public fields steer
 * binding. returned replaces every price with "---", and channel picks the rule for showing the
 * campaign name and the normal price. Both fields are read only in onBindViewHolder, so callers
 * must redraw the rows after changing either one; refreshChannel does this with
 * notifyDataSetChanged. The caller passes in the diff callback, which keys rows by product code.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.databinding.ItemDutyDetailOrderBinding;

import app.order.SubOrder;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Lists the items of an order, with price and campaign; a returned order shows no prices.
 */
public final class SubOrdersAdapter extends ListAdapter<SubOrder, SubOrdersAdapter.SubOrderViewHolder> {
   public boolean returned;
   /**
    * Compared with "TRANSFORMATION"; null or any other value falls through to the campaign-name
    * rule.
    */
   public String channel;

   public SubOrdersAdapter(SubOrdersAdapter.SubOrderDiffCallback diffCallback) {
      super(diffCallback);
   }

   /**
    * Draws the rows again after the channel changed, since it decides which campaigns show.
    */
   public final void refreshChannel() {
      notifyDataSetChanged();
   }

   @Override
   public final void onBindViewHolder(SubOrdersAdapter.SubOrderViewHolder holder, int position) {
      SubOrder order = this.getItem(position);
      ItemDutyDetailOrderBinding binding = holder.binding;
      binding.tvOrderName.setText(order.getName());
      binding.tvOrderCount.setText(order.getQuantityText());
      ViewUtils.loadImage(binding.ivOrder, order.getImageUrl());
      // A returned order shows "---" in each row, while names, counts and images stay.
      binding.tvPrice.setText(this.returned ? "---" : order.getPrice());
      // Transformation orders show the campaign only for discounted items; other channels
      // whenever the campaign name is not blank.
      boolean showCampaign;
      if (Intrinsics.areEqual(this.channel, "TRANSFORMATION")) {
         // Compared with Boolean.TRUE so that a null isDiscounted counts as not discounted. For
         // example, a TRANSFORMATION item with isDiscounted null shows no campaign even when it
         // has a campaign name.
         showCampaign = Intrinsics.areEqual(order.isDiscounted(), Boolean.TRUE);
      } else {
         String campaignName = order.getCampaignName();
         // A null, empty or whitespace-only name, such as "  ", hides both the campaign and the
         // normal price.
         showCampaign = campaignName != null && !StringsKt.isBlank(campaignName);
      }
      if (showCampaign) {
         binding.tvCampaignName.setVisibility(View.VISIBLE);
         binding.tvNormalPrice.setVisibility(View.VISIBLE);
         binding.tvNormalPrice.setText(String.valueOf(order.getProductPriceNormal()));
         // Strike-through, so the normal price reads as crossed out.
         binding.tvNormalPrice.setPaintFlags(binding.tvNormalPrice.getPaintFlags() | 16);
         binding.tvCampaignName.setText(order.getCampaignName());
      } else {
         binding.tvCampaignName.setVisibility(View.GONE);
         binding.tvNormalPrice.setVisibility(View.GONE);
      }
   }

   @Override
   public final SubOrdersAdapter.SubOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemDutyDetailOrderBinding binding = ItemDutyDetailOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new SubOrdersAdapter.SubOrderViewHolder(binding);
   }

   public static final class SubOrderDiffCallback extends DiffUtil.ItemCallback<SubOrder> {
      @Override
      public final boolean areContentsTheSame(SubOrder oldItem, SubOrder newItem) {
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(SubOrder oldItem, SubOrder newItem) {
         // Rows are matched by product code, so the diff treats two sub-orders with the same code
         // as one item.
         return Intrinsics.areEqual(oldItem.getProductCode(), newItem.getProductCode());
      }
   }

   public static final class SubOrderViewHolder extends RecyclerView.ViewHolder {
      public final ItemDutyDetailOrderBinding binding;

      public SubOrderViewHolder(ItemDutyDetailOrderBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
