/*
 * Binds the fragment_duty_detail layout, whose SwipeRefreshLayout root contains a
 * NestedScrollView, four order-detail section views, a received button, an address icon and text,
 * and an order number label. inflate builds the tree from the layout resource, optionally attaches
 * it to a parent and hands it to bind. bind resolves nine children by id and stops at the first
 * one absent, throwing a NullPointerException that names it. On success it passes them and the
 * root to the private constructor. The refreshLayout field is not looked up but is the root
 * itself, so it and getRoot return the same object.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailCustomerInformationLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailNotesLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailProgressBarLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailSubOrdersLayout;
import com.garvatix.ceptesokcourier.view.widget.DefaultConstraintLayoutButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentDutyDetailBinding implements ViewBinding {
  /**
   * Shared with refreshLayout: both are set from the view handed to bind.
   */
  private final SwipeRefreshLayout rootView;

  public final DefaultConstraintLayoutButton btnReceived;

  public final ImageView ivReachAddress;

  public final OrderDetailCustomerInformationLayout layoutCustomerInformation;

  public final OrderDetailNotesLayout layoutNotes;

  public final OrderDetailProgressBarLayout layoutShipmentStatus;

  public final OrderDetailSubOrdersLayout layoutSubOrders;

  public final NestedScrollView nsvDutyDetail;

  /**
   * Never null in a built binding, since bind takes it from the root rather than from a lookup
   * that could fail.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final TextView tvOrderNumber;

  public final TextView tvReachAddress;

  private FragmentDutyDetailBinding(SwipeRefreshLayout rootView,
      DefaultConstraintLayoutButton btnReceived, ImageView ivReachAddress,
      OrderDetailCustomerInformationLayout layoutCustomerInformation,
      OrderDetailNotesLayout layoutNotes, OrderDetailProgressBarLayout layoutShipmentStatus,
      OrderDetailSubOrdersLayout layoutSubOrders, NestedScrollView nsvDutyDetail,
      SwipeRefreshLayout refreshLayout, TextView tvOrderNumber, TextView tvReachAddress) {
    this.rootView = rootView;
    this.btnReceived = btnReceived;
    this.ivReachAddress = ivReachAddress;
    this.layoutCustomerInformation = layoutCustomerInformation;
    this.layoutNotes = layoutNotes;
    this.layoutShipmentStatus = layoutShipmentStatus;
    this.layoutSubOrders = layoutSubOrders;
    this.nsvDutyDetail = nsvDutyDetail;
    this.refreshLayout = refreshLayout;
    this.tvOrderNumber = tvOrderNumber;
    this.tvReachAddress = tvReachAddress;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentDutyDetailBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDutyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_duty_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDutyDetailBinding bind(View rootView) {
    int id;
    // id is assigned just before each lookup, so when a lookup breaks out of this labeled block,
    // id holds the id of the missing view for the error below.
    missingId: {
      id = R.id.btnReceived;
      DefaultConstraintLayoutButton btnReceived =
          (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReceived == null) {
        break missingId;
      }

      id = R.id.ivReachAddress;
      // Example: with btnReceived present and ivReachAddress absent, id is R.id.ivReachAddress at
      // the break and none of the later lookups run.
      ImageView ivReachAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReachAddress == null) {
        break missingId;
      }

      id = R.id.layoutCustomerInformation;
      // A view with this id but of another class throws ClassCastException at the cast rather than
      // being reported as missing.
      OrderDetailCustomerInformationLayout layoutCustomerInformation =
          (OrderDetailCustomerInformationLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerInformation == null) {
        break missingId;
      }

      id = R.id.layoutNotes;
      OrderDetailNotesLayout layoutNotes =
          (OrderDetailNotesLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layoutShipmentStatus;
      OrderDetailProgressBarLayout layoutShipmentStatus =
          (OrderDetailProgressBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShipmentStatus == null) {
        break missingId;
      }

      id = R.id.layoutSubOrders;
      OrderDetailSubOrdersLayout layoutSubOrders =
          (OrderDetailSubOrdersLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSubOrders == null) {
        break missingId;
      }

      id = R.id.nsvDutyDetail;
      NestedScrollView nsvDutyDetail =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvDutyDetail == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root's own id could never match;
      // the root is cast directly instead. This cast is not checked by id and throws
      // ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvReachAddress;
      TextView tvReachAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReachAddress == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as refreshLayout.
      return new FragmentDutyDetailBinding((SwipeRefreshLayout) rootView, btnReceived,
          ivReachAddress, layoutCustomerInformation, layoutNotes, layoutShipmentStatus,
          layoutSubOrders, nsvDutyDetail, refreshLayout, tvOrderNumber, tvReachAddress);
    }
    // For example, this yields "com.garvatix.ceptesokcourier:id/tvOrderNumber" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
