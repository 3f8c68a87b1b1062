/*
 * Turns the order list item layout into typed references for its card, swipe container, icons,
 * text rows and status marker. inflate builds the views from the layout resource and hands the
 * root to bind. bind first casts the root to the card type and then looks up 22 children by id in
 * a fixed order. The first missing child ends the lookups with an exception that names its id, so
 * a returned binding has all 23 public fields non-null, and each field is final.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.BoldAndNormalStringLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderItemBinding implements ViewBinding {
  /**
   * The inflated root card, returned by getRoot; cvMain holds this same object.
   */
  private final MaterialCardView rootView;

  /**
   * Assigned from the root in bind rather than found by id, so it cannot be missing.
   */
  public final MaterialCardView cvMain;

  public final FrameLayout flShowProducts;

  public final ImageView ivCartDiscount;

  public final ImageView ivChangeOrder;

  /**
   * Cast to the circular image type in bind, so a plain ImageView under this id fails with
   * ClassCastException and not with the missing-view error.
   */
  public final CircleImageView ivCollectionType;

  public final ImageView ivContainsHot;

  public final ImageView ivCustomerType;

  public final ImageView ivFrozen;

  public final ImageView ivNext;

  public final ImageView ivPaymentType;

  public final LinearLayout llCustomer;

  public final LinearLayout llLogos;

  public final LinearLayout llOrder;

  /**
   * The six lyt fields share the project's BoldAndNormalStringLayout type; each lookup is cast to
   * it, so an id that resolves to another view type fails with ClassCastException rather than with
   * the missing-view message.
   */
  public final BoldAndNormalStringLayout lytAddress;

  public final BoldAndNormalStringLayout lytOrderNumber;

  public final BoldAndNormalStringLayout lytPaymentType;

  public final BoldAndNormalStringLayout lytPlannedDeliveryTime;

  public final BoldAndNormalStringLayout lytStatus;

  public final BoldAndNormalStringLayout lytStore;

  /**
   * Found by id under the root card, so the swipe container is a descendant of the card and not
   * the card itself.
   */
  public final SwipeLayout swipeLayout;

  public final TextView tvCustomerName;

  public final TextView tvInformation;

  /**
   * Bound as a plain View, so no cast can fail for it; the only check is that it exists.
   */
  public final View vStatus;

  /**
   * Private, so instances only come from bind after every argument has passed its null check.
   */
  private LayoutOrderItemBinding(MaterialCardView rootView,
      MaterialCardView cvMain, FrameLayout flShowProducts,
      ImageView ivCartDiscount, ImageView ivChangeOrder,
      CircleImageView ivCollectionType, ImageView ivContainsHot,
      ImageView ivCustomerType, ImageView ivFrozen, ImageView ivNext,
      ImageView ivPaymentType, LinearLayout llCustomer,
      LinearLayout llLogos, LinearLayout llOrder,
      BoldAndNormalStringLayout lytAddress,
      BoldAndNormalStringLayout lytOrderNumber,
      BoldAndNormalStringLayout lytPaymentType,
      BoldAndNormalStringLayout lytPlannedDeliveryTime,
      BoldAndNormalStringLayout lytStatus, BoldAndNormalStringLayout lytStore,
      SwipeLayout swipeLayout, TextView tvCustomerName,
      TextView tvInformation, View vStatus) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.flShowProducts = flShowProducts;
    this.ivCartDiscount = ivCartDiscount;
    this.ivChangeOrder = ivChangeOrder;
    this.ivCollectionType = ivCollectionType;
    this.ivContainsHot = ivContainsHot;
    this.ivCustomerType = ivCustomerType;
    this.ivFrozen = ivFrozen;
    this.ivNext = ivNext;
    this.ivPaymentType = ivPaymentType;
    this.llCustomer = llCustomer;
    this.llLogos = llLogos;
    this.llOrder = llOrder;
    this.lytAddress = lytAddress;
    this.lytOrderNumber = lytOrderNumber;
    this.lytPaymentType = lytPaymentType;
    this.lytPlannedDeliveryTime = lytPlannedDeliveryTime;
    this.lytStatus = lytStatus;
    this.lytStore = lytStore;
    this.swipeLayout = swipeLayout;
    this.tvCustomerName = tvCustomerName;
    this.tvInformation = tvInformation;
    this.vStatus = vStatus;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static LayoutOrderItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while the false flag keeps the
   * inflater from attaching; attaching is done by hand, so parent must be non-null whenever
   * attachToParent is true.
   */
  public static LayoutOrderItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView containing all 22 ids below; the lookups run in the order
   * shown and the first failure decides which id the error names.
   */
  public static LayoutOrderItemBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is an early exit: a failed lookup breaks out with id still set to that
    // view's id, and only the return inside the block avoids the throw below. For example, if both
    // ivFrozen and tvInformation are absent, the break happens at ivFrozen and only R.id.ivFrozen
    // is reported.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before a single id is checked.
      MaterialCardView cvMain = (MaterialCardView) rootView;

      id = R.id.flShowProducts;
      FrameLayout flShowProducts = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flShowProducts == null) {
        break missingId;
      }

      id = R.id.ivCartDiscount;
      ImageView ivCartDiscount = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCartDiscount == null) {
        break missingId;
      }

      id = R.id.ivChangeOrder;
      ImageView ivChangeOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChangeOrder == null) {
        break missingId;
      }

      id = R.id.ivCollectionType;
      CircleImageView ivCollectionType = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionType == null) {
        break missingId;
      }

      id = R.id.ivContainsHot;
      ImageView ivContainsHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContainsHot == null) {
        break missingId;
      }

      id = R.id.ivCustomerType;
      ImageView ivCustomerType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerType == null) {
        break missingId;
      }

      id = R.id.ivFrozen;
      ImageView ivFrozen = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrozen == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPaymentType;
      ImageView ivPaymentType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentType == null) {
        break missingId;
      }

      id = R.id.llCustomer;
      LinearLayout llCustomer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llLogos;
      LinearLayout llLogos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogos == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      // The six lookups from here on share one custom type; if any of them is missing, the break
      // leaves the later ones unchecked.
      id = R.id.lytAddress;
      BoldAndNormalStringLayout lytAddress = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytAddress == null) {
        break missingId;
      }

      id = R.id.lytOrderNumber;
      BoldAndNormalStringLayout lytOrderNumber = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytOrderNumber == null) {
        break missingId;
      }

      id = R.id.lytPaymentType;
      BoldAndNormalStringLayout lytPaymentType = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytPaymentType == null) {
        break missingId;
      }

      id = R.id.lytPlannedDeliveryTime;
      BoldAndNormalStringLayout lytPlannedDeliveryTime = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytPlannedDeliveryTime == null) {
        break missingId;
      }

      id = R.id.lytStatus;
      BoldAndNormalStringLayout lytStatus = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytStatus == null) {
        break missingId;
      }

      id = R.id.lytStore;
      BoldAndNormalStringLayout lytStore = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytStore == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeLayout swipeLayout = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      TextView tvInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // Last lookup; falling past it means all 22 children were found.
      id = R.id.vStatus;
      View vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as cvMain, so both fields refer to the
      // same card.
      return new LayoutOrderItemBinding((MaterialCardView) rootView, cvMain, flShowProducts,
          ivCartDiscount, ivChangeOrder, ivCollectionType, ivContainsHot, ivCustomerType, ivFrozen,
          ivNext, ivPaymentType, llCustomer, llLogos, llOrder, lytAddress, lytOrderNumber,
          lytPaymentType, lytPlannedDeliveryTime, lytStatus, lytStore, swipeLayout, tvCustomerName,
          tvInformation, vStatus);
    }
    // getResourceName turns the integer id into its full package:type/entry name, making the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see this NullPointerException for any absent child, rather than a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
