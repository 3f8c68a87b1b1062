/*
 * Gives typed access to the views of the progress_payment_order_item layout, whose root must be a
 * RelativeLayout with a ConstraintLayout and six TextViews below it. Both inflate overloads build
 * the tree and delegate to bind. bind looks up each child, stops at the first absent ID and
 * throws; otherwise it builds the binding, so every field of an instance is set.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class NorleDorOrderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvNorleDor;

  @NonNull
  public final TextView tvSpecialProductQuantity;

  @NonNull
  public final TextView tvWeightQty;

  /**
   * Private: bind is the only caller, and it passes only views it has found, which keeps every
   * field non-null.
   */
  private NorleDorOrderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvDeliveryDate, @NonNull TextView tvKm,
      @NonNull TextView tvOrderNo, @NonNull TextView tvNorleDor,
      @NonNull TextView tvSpecialProductQuantity, @NonNull TextView tvWeightQty) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvKm = tvKm;
    this.tvOrderNo = tvOrderNo;
    this.tvNorleDor = tvNorleDor;
    this.tvSpecialProductQuantity = tvSpecialProductQuantity;
    this.tvWeightQty = tvWeightQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NorleDorOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached binding; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorleDorOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the item's RelativeLayout; when a parent
    // is given, the inflater still builds the root's layout params from its layout_ attributes.
    View root = inflater.inflate(R.layout.progress_payment_order_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorleDorOrderItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // clMain is looked up below the root, and findChildViewById never matches rootView itself,
      // so a root carrying this ID would still count as missing.
      id = R.id.clMain;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvKm;
      TextView tvKm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvNorleDor;
      TextView tvNorleDor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNorleDor == null) {
        break missingId;
      }

      id = R.id.tvSpecialProductQuantity;
      TextView tvSpecialProductQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialProductQuantity == null) {
        break missingId;
      }

      id = R.id.tvWeightQty;
      TextView tvWeightQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeightQty == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups, so a wrong root type shows
      // up as ClassCastException rather than as a missing-ID error.
      return new NorleDorOrderItemBinding((RelativeLayout) rootView, clMain, tvDeliveryDate,
          tvKm, tvOrderNo, tvNorleDor, tvSpecialProductQuantity, tvWeightQty);
    }
    // Example: a layout without tvKm leaves id at R.id.tvKm, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
