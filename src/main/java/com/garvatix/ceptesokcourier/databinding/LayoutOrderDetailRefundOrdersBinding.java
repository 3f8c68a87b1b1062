/*
 * Binds the order detail return-orders card to typed final fields: a header with a collapse
 * button, a RecyclerView, dividers and total-paid texts. The inflate overloads create the tree and
 * pass its root to bind. bind can also be called directly on a tree that is already inflated. bind
 * builds the binding only after every required child is found by ID. Otherwise it throws with the
 * resource name of the first one absent.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailRefundOrdersBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clOrders;

  /**
   * The root object itself, cast to CardView inside bind, so it and getRoot() are the same view.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivCollapseReturnOrderDetailBtn;

  @NonNull
  public final View orderReturnHeaderDivider;

  /**
   * Only the view reference is bound. bind sets no adapter on it, so any list content has to be
   * attached by the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View returnOrderDivider;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvReturnOrderTotalPaid;

  @NonNull
  public final TextView tvReturnTotalPaidTitle;

  /**
   * Private, so instances come only from bind. It assigns the references without checks, relying
   * on bind's null tests.
   */
  private LayoutOrderDetailRefundOrdersBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout clOrders,
      @NonNull CardView cvMain, @NonNull ImageView ivCollapseReturnOrderDetailBtn,
      @NonNull View orderReturnHeaderDivider, @NonNull RecyclerView recyclerView,
      @NonNull View returnOrderDivider, @NonNull TextView tvReturnOrder,
      @NonNull TextView tvReturnOrderTotalPaid, @NonNull TextView tvReturnTotalPaidTitle) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.clOrders = clOrders;
    this.cvMain = cvMain;
    this.ivCollapseReturnOrderDetailBtn = ivCollapseReturnOrderDetailBtn;
    this.orderReturnHeaderDivider = orderReturnHeaderDivider;
    this.recyclerView = recyclerView;
    this.returnOrderDivider = returnOrderDivider;
    this.tvReturnOrder = tvReturnOrder;
    this.tvReturnOrderTotalPaid = tvReturnOrderTotalPaid;
    this.tvReturnTotalPaidTitle = tvReturnTotalPaidTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailRefundOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailRefundOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the card itself, which bind needs. The parent only
    // contributes layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_order_detail_refund_orders, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailRefundOrdersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // A failed check breaks out of this block past the return. id then holds the ID of that failed
    // lookup for the error below.
    missingId: {
      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.clOrders;
      ConstraintLayout clOrders = ViewBindings.findChildViewById(rootView, id);
      if (clOrders == null) {
        break missingId;
      }

      // This cast sits between lookups but does not change id. A root that is not a CardView
      // throws ClassCastException here, after clHeader and clOrders were already found.
      CardView cvMain = (CardView) rootView;

      id = R.id.ivCollapseReturnOrderDetailBtn;
      ImageView ivCollapseReturnOrderDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseReturnOrderDetailBtn == null) {
        break missingId;
      }

      id = R.id.orderReturnHeaderDivider;
      View orderReturnHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnHeaderDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.returnOrderDivider;
      View returnOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (returnOrderDivider == null) {
        break missingId;
      }

      id = R.id.tvReturnOrder;
      TextView tvReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tvReturnOrderTotalPaid;
      TextView tvReturnOrderTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnOrderTotalPaid == null) {
        break missingId;
      }

      id = R.id.tvReturnTotalPaidTitle;
      TextView tvReturnTotalPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTotalPaidTitle == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root is cast again for the private
      // rootView field.
      return new LayoutOrderDetailRefundOrdersBinding((CardView) rootView, clHeader, clOrders,
          cvMain, ivCollapseReturnOrderDetailBtn, orderReturnHeaderDivider, recyclerView,
          returnOrderDivider, tvReturnOrder, tvReturnOrderTotalPaid, tvReturnTotalPaidTitle);
    }
    // getResourceName converts the failed ID to its package:type/entry name, so the message tells
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
