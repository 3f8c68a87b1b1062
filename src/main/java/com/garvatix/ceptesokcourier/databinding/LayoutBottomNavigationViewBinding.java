/*
 * Binds layout_bottom_navigation_view, a LinearLayout with duties, order-approvals and shipments
 * entries, each a LinearLayout with an image and a text view. Both inflate overloads end in bind,
 * which finds the nine children in a fixed order and builds the object only when all of them are
 * present. The root is held twice: as the private rootView returned by getRoot, and as the public
 * llMain field.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutBottomNavigationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDuties;

  @NonNull
  public final ImageView ivOrderApprovals;

  @NonNull
  public final ImageView ivShipments;

  @NonNull
  public final LinearLayout llDuties;

  /**
   * Same object that getRoot() returns; bind sets it from rootView and does not look it up.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llOrderApprovals;

  @NonNull
  public final LinearLayout llShipments;

  @NonNull
  public final TextView tvDuties;

  @NonNull
  public final TextView tvOrderApprovals;

  @NonNull
  public final TextView tvShipments;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * therefore non-null.
   */
  private LayoutBottomNavigationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDuties, @NonNull ImageView ivOrderApprovals,
      @NonNull ImageView ivShipments, @NonNull LinearLayout llDuties,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llOrderApprovals,
      @NonNull LinearLayout llShipments, @NonNull TextView tvDuties,
      @NonNull TextView tvOrderApprovals, @NonNull TextView tvShipments) {
    this.rootView = rootView;
    this.ivDuties = ivDuties;
    this.ivOrderApprovals = ivOrderApprovals;
    this.ivShipments = ivShipments;
    this.llDuties = llDuties;
    this.llMain = llMain;
    this.llOrderApprovals = llOrderApprovals;
    this.llShipments = llShipments;
    this.tvDuties = tvDuties;
    this.tvOrderApprovals = tvOrderApprovals;
    this.tvShipments = tvShipments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. attachToParent is applied by addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw with id set to
    // the failed lookup. For example, id is R.id.llDuties if the three images were found but
    // llDuties was not.
    missingId: {
      id = R.id.ivDuties;
      ImageView ivDuties = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDuties == null) {
        break missingId;
      }

      id = R.id.ivOrderApprovals;
      ImageView ivOrderApprovals = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrderApprovals == null) {
        break missingId;
      }

      id = R.id.ivShipments;
      ImageView ivShipments = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShipments == null) {
        break missingId;
      }

      id = R.id.llDuties;
      LinearLayout llDuties = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDuties == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only below rootView; the root itself is
      // cast instead. id is left unchanged since this step cannot break out. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llOrderApprovals;
      LinearLayout llOrderApprovals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrderApprovals == null) {
        break missingId;
      }

      id = R.id.llShipments;
      LinearLayout llShipments = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShipments == null) {
        break missingId;
      }

      id = R.id.tvDuties;
      TextView tvDuties = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuties == null) {
        break missingId;
      }

      id = R.id.tvOrderApprovals;
      TextView tvOrderApprovals = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderApprovals == null) {
        break missingId;
      }

      id = R.id.tvShipments;
      TextView tvShipments = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShipments == null) {
        break missingId;
      }

      return new LayoutBottomNavigationViewBinding((LinearLayout) rootView, ivDuties,
          ivOrderApprovals, ivShipments, llDuties, llMain, llOrderApprovals, llShipments, tvDuties,
          tvOrderApprovals, tvShipments);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
