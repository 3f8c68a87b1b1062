/*
 * Binds sub-orders into the same row layout as the cancel list and adds a change block. An item
 * that can be picked up for change gets a flag line and a three-entry spinner, and an order that
 * has a change reason gets a reason line. Spinner choices go through ChangeOrderSelectListener,
 * which builds a ChangeOrderItem and passes it to onChangeSelected when that is set. The cancel
 * icon gets a ChangeOrderCancelAction with id 1. Rows are matched by product code and compared
 * with equals.
 */
package app.delivery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.databinding.ItemShipmentDetailOrderBinding;

import java.util.ArrayList;

import app.order.ChangeOrderItem;
import app.order.SubOrder;
import app.util.ActionClickListener;
import app.util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChangeOrderAdapter extends ListAdapter<SubOrder, ChangeOrderAdapter.ChangeOrderViewHolder> {
   /**
    * A single list reused by every bind: it is cleared and refilled with the same three strings
    * each time and then handed to that row's spinner adapter.
    */
   public final ArrayList<String> changeOptions;
   public String flowType;
   public boolean hidePrice;
   /**
    * Optional; while it is null the select listener drops every spinner choice.
    */
   public Function1<? super ChangeOrderItem, Unit> onChangeSelected;
   public final Function1<SubOrder, Unit> onOrderClick;
   public boolean showCancel;

   public ChangeOrderAdapter(Function1<SubOrder, Unit> onOrderClick) {
      super(new ChangeOrderAdapter.ChangeOrderDiffCallback());
      this.onOrderClick = onOrderClick;
      this.changeOptions = new ArrayList<>();
   }

   @Override
   public final void onBindViewHolder(ChangeOrderAdapter.ChangeOrderViewHolder holder, int position) {
      SubOrder order = this.getItem(position);
      ItemShipmentDetailOrderBinding binding = holder.binding;
      binding.tvOrderName.setText(order.getName());
      binding.tvOrderCount.setText(order.getQuantityText());
      ImageView ivOrder = binding.ivOrder;
      ViewUtils.loadImage(ivOrder, order.getImageUrl());
      View ivCancel = binding.ivCancel;
      int visibility;
      // Cancel visibility, price masking and the campaign rule work the same way as in
      // CancelableOrderAdapter.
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
         binding.tvNormalPrice.setPaintFlags(binding.tvNormalPrice.getPaintFlags() | 16);
         binding.tvCampaignName.setText(order.getCampaignName());
      } else {
         View tvCampaignName = binding.tvCampaignName;
         tvCampaignName.setVisibility(8);
         View tvNormalPrice = binding.tvNormalPrice;
         tvNormalPrice.setVisibility(8);
      }

      // Comparing with Boolean.TRUE means both null and false hide the change controls.
      if (Intrinsics.areEqual(order.getCanBePickedUpForChange(), Boolean.TRUE)) {
         binding.tvCanBePickedUpForChange.setText(binding.getRoot().getContext().getString(R.string.can_be_picked_up_for_change));
         binding.tvCanBePickedUpForChange.setVisibility(0);
         View spChangeOrder = binding.spChangeOrder;
         spChangeOrder.setVisibility(0);
         ArrayList<String> options = this.changeOptions;
         // The order of entries fixes the spinner positions that ChangeOrderSelectListener
         // switches on, so the prompt must stay first and the picked-up entry must come before the
         // not-picked-up one.
         options.clear();
         options.add(binding.getRoot().getContext().getString(R.string.change_option_select));
         options.add(binding.getRoot().getContext().getString(R.string.change_option_picked_up));
         options.add(binding.getRoot().getContext().getString(R.string.change_option_not_picked_up));
         // A new ArrayAdapter is built on each bind and uses the spinner_item layout for each
         // entry; setting a non-empty adapter moves the spinner back to its first entry, the
         // prompt.
         ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(binding.getRoot().getContext(), R.layout.spinner_item, options);
         binding.spChangeOrder.setAdapter(spinnerAdapter);
      } else {
         // Hidden explicitly so that a recycled row does not keep the spinner from an earlier
         // item.
         View spChangeOrder = binding.spChangeOrder;
         spChangeOrder.setVisibility(8);
         View tvCanBePickedUpForChange = binding.tvCanBePickedUpForChange;
         tvCanBePickedUpForChange.setVisibility(8);
      }

      String changeReason = order.getChangeReason();
      // A null or empty reason hides the line, but a blank reason that is not empty still shows
      // it; the text shown is the change explanation, not the reason value.
      if (changeReason != null && changeReason.length() != 0) {
         binding.tvChangeReason.setVisibility(0);
         binding.tvChangeReason.setTexts(binding.getRoot().getContext().getString(R.string.change_reason_title), order.getChangeExplanation());
         binding.tvChangeReason.setTextColor(R.color.status_alert);
      } else {
         View tvChangeReason = binding.tvChangeReason;
         tvChangeReason.setVisibility(8);
      }

      View cancelButton = binding.ivCancel;
      // Rebuilt on each bind so that a tap refers to the order now in this row; the action
      // receives id 1 together with the adapter and the order.
      ChangeOrderCancelAction cancelAction = new ChangeOrderCancelAction(this, order, 1);
      cancelButton.setOnClickListener(new ActionClickListener(cancelAction));
      // Replaced on each bind, after the new spinner adapter is set, so that a choice reports this
      // row's order; a selection of the prompt at position 0 reports nothing.
      binding.spChangeOrder.setOnItemSelectedListener(new ChangeOrderSelectListener(order, this));
   }

   @Override
   public final ChangeOrderAdapter.ChangeOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ItemShipmentDetailOrderBinding binding = ItemShipmentDetailOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new ChangeOrderAdapter.ChangeOrderViewHolder(binding);
   }

   public static final class ChangeOrderDiffCallback extends DiffUtil.ItemCallback<SubOrder> {
      @Override
      public final boolean areContentsTheSame(SubOrder oldItem, SubOrder newItem) {
         // Uses SubOrder equality; two null items compare equal.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public final boolean areItemsTheSame(SubOrder oldItem, SubOrder newItem) {
         // Product code is the identity key, so two items whose codes are both null are treated as
         // one.
         return Intrinsics.areEqual(oldItem.getProductCode(), newItem.getProductCode());
      }
   }

   public static final class ChangeOrderViewHolder extends RecyclerView.ViewHolder {
      public final ItemShipmentDetailOrderBinding binding;

      public ChangeOrderViewHolder(ItemShipmentDetailOrderBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
