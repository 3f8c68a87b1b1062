/*
 * Turns the layout for an order's sub-orders card, with its charge, delivery fee and total paid
 * rows, into typed view references. inflate builds the views from the layout resource and passes
 * the root to bind. bind looks up each required child by id and stops at the first one it cannot
 * find, throwing with that id's resource name. Only a complete set of lookups produces an
 * instance, so every public field of a built binding is non-null, and each field is final.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailSubOrdersBinding implements ViewBinding {
  /**
   * The inflated root card, returned by getRoot; cvMain holds this same object.
   */
  private final CardView rootView;

  public final ConstraintLayout clHeader;

  public final ConstraintLayout clOrders;

  /**
   * Not found by id: bind assigns the root itself here, so cvMain and getRoot() are one view.
   */
  public final CardView cvMain;

  public final View divider;

  public final View footerDivider;

  public final ImageView ivCollapseOrderDetailBtn;

  public final View lastDivider;

  public final View middleDivider;

  public final RecyclerView recyclerView;

  public final TextView tvChargeAmount;

  public final TextView tvChargeAmountTitle;

  public final TextView tvDeliveryFee;

  public final TextView tvDeliveryFeeTitle;

  public final TextView tvInfo;

  public final TextView tvOrderDetail;

  public final TextView tvTotalPaid;

  public final TextView tvTotalPaidTitle;

  /**
   * Private, so instances only come from bind, which has already rejected every null child before
   * calling this.
   */
  private LayoutOrderDetailSubOrdersBinding(CardView rootView,
      ConstraintLayout clHeader, ConstraintLayout clOrders,
      CardView cvMain, View divider, View footerDivider,
      ImageView ivCollapseOrderDetailBtn, View lastDivider,
      View middleDivider, RecyclerView recyclerView,
      TextView tvChargeAmount, TextView tvChargeAmountTitle,
      TextView tvDeliveryFee, TextView tvDeliveryFeeTitle,
      TextView tvInfo, TextView tvOrderDetail, TextView tvTotalPaid,
      TextView tvTotalPaidTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clOrders = clOrders;
    this.cvMain = cvMain;
    this.divider = divider;
    this.footerDivider = footerDivider;
    this.ivCollapseOrderDetailBtn = ivCollapseOrderDetailBtn;
    this.lastDivider = lastDivider;
    this.middleDivider = middleDivider;
    this.recyclerView = recyclerView;
    this.tvChargeAmount = tvChargeAmount;
    this.tvChargeAmountTitle = tvChargeAmountTitle;
    this.tvDeliveryFee = tvDeliveryFee;
    this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
    this.tvInfo = tvInfo;
    this.tvOrderDetail = tvOrderDetail;
    this.tvTotalPaid = tvTotalPaid;
    this.tvTotalPaidTitle = tvTotalPaidTitle;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static LayoutOrderDetailSubOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for it, while the false flag below keeps
   * the inflater from attaching; attaching is done by hand, so parent must be non-null whenever
   * attachToParent is true.
   */
  public static LayoutOrderDetailSubOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_detail_sub_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a CardView holding every id below; a root of another type passes the two
   * header lookups and then fails with ClassCastException at the cvMain cast.
   */
  public static LayoutOrderDetailSubOrdersBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is an early exit: a failed lookup breaks out with id still set to that
    // view's id, and only the return inside the block avoids the throw below. For example, if
    // tvInfo is absent, the checks for clHeader through tvDeliveryFeeTitle pass, the break happens
    // at tvInfo, and the message names R.id.tvInfo.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clOrders;
      ConstraintLayout clOrders = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOrders == null) {
        break missingId;
      }

      // The root card is used as cvMain, so there is no id to check for it.
      CardView cvMain = (CardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.ivCollapseOrderDetailBtn;
      ImageView ivCollapseOrderDetailBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.lastDivider;
      View lastDivider = ViewBindings.findChildViewById(rootView, id);
      if (lastDivider == null) {
        break missingId;
      }

      id = R.id.middleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChargeAmount;
      TextView tvChargeAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAmount == null) {
        break missingId;
      }

      id = R.id.tvChargeAmountTitle;
      TextView tvChargeAmountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChargeAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFee;
      TextView tvDeliveryFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tvDeliveryFeeTitle;
      TextView tvDeliveryFeeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderDetail;
      TextView tvOrderDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvTotalPaid;
      TextView tvTotalPaid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaid == null) {
        break missingId;
      }

      // Last lookup; falling past it means all fifteen children were found.
      id = R.id.tvTotalPaidTitle;
      TextView tvTotalPaidTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPaidTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once inside cvMain, so both fields refer to
      // the same card.
      return new LayoutOrderDetailSubOrdersBinding((CardView) rootView, clHeader, clOrders, cvMain,
          divider, footerDivider, ivCollapseOrderDetailBtn, lastDivider, middleDivider, recyclerView,
          tvChargeAmount, tvChargeAmountTitle, tvDeliveryFee, tvDeliveryFeeTitle, tvInfo,
          tvOrderDetail, tvTotalPaid, tvTotalPaidTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, making the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see this NullPointerException for any absent child, rather than a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
