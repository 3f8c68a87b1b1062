/*
 * Binds the views of the item_shipment_detail_order layout into one object with typed public
 * fields: two images, a spinner, a BoldAndNormalStringLayout and six text views. Callers either
 * use one of the two inflate overloads, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks each child up once, in a fixed order. The constructor only runs
 * after all ten lookups have found a view, so every field of a returned object is non-null.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.BoldAndNormalStringLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemShipmentDetailOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final Spinner spChangeOrder;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCanBePickedUpForChange;

  @NonNull
  public final BoldAndNormalStringLayout tvChangeReason;

  @NonNull
  public final TextView tvNormalPrice;

  @NonNull
  public final TextView tvOrderCount;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which passes the root and the children only after
   * it has checked that none of them is null.
   */
  private ItemShipmentDetailOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivOrder, @NonNull Spinner spChangeOrder,
      @NonNull TextView tvCampaignName, @NonNull TextView tvCanBePickedUpForChange,
      @NonNull BoldAndNormalStringLayout tvChangeReason, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvOrderCount, @NonNull TextView tvOrderName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivOrder = ivOrder;
    this.spChangeOrder = spChangeOrder;
    this.tvCampaignName = tvCampaignName;
    this.tvCanBePickedUpForChange = tvCanBePickedUpForChange;
    this.tvChangeReason = tvChangeReason;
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
  public static ItemShipmentDetailOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentDetailOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its layout parameters can be applied, but the third argument is always
    // false, so inflate returns the layout's own root rather than the parent; attaching is done on
    // the next step instead.
    View root = inflater.inflate(R.layout.item_shipment_detail_order, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentDetailOrderBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any break skips the return and reaches the throw, with id still holding the
    // resource id of the failed lookup. For example, if ivCancel and ivOrder are found but
    // spChangeOrder is not, id is R.id.spChangeOrder when the block is left.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.spChangeOrder;
      Spinner spChangeOrder = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spChangeOrder == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvCanBePickedUpForChange;
      TextView tvCanBePickedUpForChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanBePickedUpForChange == null) {
        break missingId;
      }

      id = R.id.tvChangeReason;
      BoldAndNormalStringLayout tvChangeReason =
          (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeReason == null) {
        break missingId;
      }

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

      return new ItemShipmentDetailOrderBinding((ConstraintLayout) rootView, ivCancel, ivOrder,
          spChangeOrder, tvCampaignName, tvCanBePickedUpForChange, tvChangeReason, tvNormalPrice,
          tvOrderCount, tvOrderName, tvPrice);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
