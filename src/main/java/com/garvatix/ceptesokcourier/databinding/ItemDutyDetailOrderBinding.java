/*
 * Binds one row layout, R.layout.item_duty_detail_order, to an order image and five text views
 * under a ConstraintLayout root. The text views are campaign name, normal price, order count,
 * order name and price. inflate creates the row, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the six children in a fixed order and leaves its labelled block at
 * the first missing one, turning that ID into a resource name for a NullPointerException.
 * Otherwise it builds the binding that holds the six views in public final fields.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDutyDetailOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvPrice;

  private ItemDutyDetailOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrder, @NonNull TextView tvCampaignName,
      @NonNull TextView tvNormalPrice, @NonNull TextView tvOrderCount,
      @NonNull TextView tvOrderName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivOrder = ivOrder;
    this.tvCampaignName = tvCampaignName;
    this.tvNormalPrice = tvNormalPrice;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderName = tvOrderName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDutyDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDutyDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false sizes the row from the parent's layout
    // parameters without adding it. The row is added only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_duty_detail_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDutyDetailOrderBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still equals the ID whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.ivOrder;
      ImageView ivOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      // Example: if the layout lacks tvNormalPrice, ivOrder and tvCampaignName are found and this
      // lookup returns null. The message then carries the resource name of tvNormalPrice, and
      // tvOrderCount onward are skipped.
      id = R.id.tvNormalPrice;
      TextView tvNormalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      TextView tvOrderCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvOrderName;
      TextView tvOrderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all six views exist. The cast requires the root to be a
      // ConstraintLayout.
      return new ItemDutyDetailOrderBinding((ConstraintLayout) rootView, ivOrder, tvCampaignName,
          tvNormalPrice, tvOrderCount, tvOrderName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
