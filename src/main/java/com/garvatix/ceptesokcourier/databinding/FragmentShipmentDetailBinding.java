/*
 * Binds the fragment_shipment_detail layout to typed fields. Its root is a SwipeRefreshLayout
 * around a NestedScrollView and several custom order detail layouts. inflate builds the tree
 * detached, optionally attaches it, and passes it to bind. bind looks up eleven children by id in
 * a fixed order, stops at the first one it cannot find and throws naming it, and otherwise builds
 * the binding. The refreshLayout field is not looked up: it is the root itself, so rootView and
 * refreshLayout always refer to the same view.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.NonDeliveryReasonInformationLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailBoxListLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailCustomerInformationLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailNotesLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailProgressBarLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailRefundsInformationLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailRefundsSubOrdersLayout;
import com.garvatix.ceptesokcourier.view.layout.OrderDetailShipmentSubOrdersLayout;
import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentShipmentDetailBinding implements ViewBinding {
  /**
   * The same object as refreshLayout. getRoot returns it typed as SwipeRefreshLayout.
   */
  private final SwipeRefreshLayout rootView;

  public final NonDeliveryReasonInformationLayout nonDeliveryReasonInformationLayout;

  public final NestedScrollView nsvShipmentDetail;

  public final OrderDetailBoxListLayout orderDetailBoxListLayout;

  public final OrderDetailCustomerInformationLayout orderDetailCustomerInformationLayout;

  public final OrderDetailNotesLayout orderDetailNotesLayout;

  public final OrderDetailProgressBarLayout orderDetailProgressBarLayout;

  public final OrderDetailRefundsInformationLayout orderDetailRefundsInformationLayout;

  public final OrderDetailRefundsSubOrdersLayout orderDetailRefundsSubOrdersLayout;

  public final OrderDetailShipmentSubOrdersLayout orderDetailShipmentSubOrdersLayout;

  /**
   * Set from the root cast in bind rather than from an id lookup, so it can never be the cause of
   * the missing-view exception.
   */
  public final SwipeRefreshLayout refreshLayout;

  public final ShipmentDetailButtonsLayout shipmentDetailButtonsLayout;

  public final TextView tvOrderNumber;

  /**
   * Stores the views unchecked in the order bind supplies them. Being private, it relies on bind
   * having rejected every null lookup.
   */
  private FragmentShipmentDetailBinding(SwipeRefreshLayout rootView,
      NonDeliveryReasonInformationLayout nonDeliveryReasonInformationLayout,
      NestedScrollView nsvShipmentDetail,
      OrderDetailBoxListLayout orderDetailBoxListLayout,
      OrderDetailCustomerInformationLayout orderDetailCustomerInformationLayout,
      OrderDetailNotesLayout orderDetailNotesLayout,
      OrderDetailProgressBarLayout orderDetailProgressBarLayout,
      OrderDetailRefundsInformationLayout orderDetailRefundsInformationLayout,
      OrderDetailRefundsSubOrdersLayout orderDetailRefundsSubOrdersLayout,
      OrderDetailShipmentSubOrdersLayout orderDetailShipmentSubOrdersLayout,
      SwipeRefreshLayout refreshLayout,
      ShipmentDetailButtonsLayout shipmentDetailButtonsLayout,
      TextView tvOrderNumber) {
    this.rootView = rootView;
    this.nonDeliveryReasonInformationLayout = nonDeliveryReasonInformationLayout;
    this.nsvShipmentDetail = nsvShipmentDetail;
    this.orderDetailBoxListLayout = orderDetailBoxListLayout;
    this.orderDetailCustomerInformationLayout = orderDetailCustomerInformationLayout;
    this.orderDetailNotesLayout = orderDetailNotesLayout;
    this.orderDetailProgressBarLayout = orderDetailProgressBarLayout;
    this.orderDetailRefundsInformationLayout = orderDetailRefundsInformationLayout;
    this.orderDetailRefundsSubOrdersLayout = orderDetailRefundsSubOrdersLayout;
    this.orderDetailShipmentSubOrdersLayout = orderDetailShipmentSubOrdersLayout;
    this.refreshLayout = refreshLayout;
    this.shipmentDetailButtonsLayout = shipmentDetailButtonsLayout;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentShipmentDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShipmentDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the inflated root rather than the parent. The parent
    // still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_shipment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its id, so a null result leaves id naming the missing view. If the
   * first eight custom layouts and the scroll view are found but shipmentDetailButtonsLayout is
   * missing, id was last set to R.id.shipmentDetailButtonsLayout, and that name appears in the
   * message.
   */
  public static FragmentShipmentDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nonDeliveryReasonInformationLayout;
      // Each cast assumes the view under that id has the custom type. A view of another class
      // throws ClassCastException instead of the missing-view exception.
      NonDeliveryReasonInformationLayout nonDeliveryReasonInformationLayout = (NonDeliveryReasonInformationLayout) ViewBindings.findChildViewById(rootView, id);
      if (nonDeliveryReasonInformationLayout == null) {
        break missingId;
      }

      id = R.id.nsvShipmentDetail;
      NestedScrollView nsvShipmentDetail = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsvShipmentDetail == null) {
        break missingId;
      }

      id = R.id.orderDetailBoxListLayout;
      OrderDetailBoxListLayout orderDetailBoxListLayout = (OrderDetailBoxListLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailBoxListLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailCustomerInformationLayout;
      OrderDetailCustomerInformationLayout orderDetailCustomerInformationLayout = (OrderDetailCustomerInformationLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailCustomerInformationLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailNotesLayout;
      OrderDetailNotesLayout orderDetailNotesLayout = (OrderDetailNotesLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNotesLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailProgressBarLayout;
      OrderDetailProgressBarLayout orderDetailProgressBarLayout = (OrderDetailProgressBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailRefundsInformationLayout;
      OrderDetailRefundsInformationLayout orderDetailRefundsInformationLayout = (OrderDetailRefundsInformationLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRefundsInformationLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailRefundsSubOrdersLayout;
      OrderDetailRefundsSubOrdersLayout orderDetailRefundsSubOrdersLayout = (OrderDetailRefundsSubOrdersLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailRefundsSubOrdersLayout == null) {
        break missingId;
      }

      id = R.id.orderDetailShipmentSubOrdersLayout;
      OrderDetailShipmentSubOrdersLayout orderDetailShipmentSubOrdersLayout = (OrderDetailShipmentSubOrdersLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderDetailShipmentSubOrdersLayout == null) {
        break missingId;
      }

      // No id is assigned here, because the root is used directly. If the root is not a
      // SwipeRefreshLayout, this cast throws ClassCastException before the remaining lookups run.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.shipmentDetailButtonsLayout;
      ShipmentDetailButtonsLayout shipmentDetailButtonsLayout = (ShipmentDetailButtonsLayout) ViewBindings.findChildViewById(rootView, id);
      if (shipmentDetailButtonsLayout == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding root and once as refreshLayout.
      return new FragmentShipmentDetailBinding((SwipeRefreshLayout) rootView,
          nonDeliveryReasonInformationLayout, nsvShipmentDetail, orderDetailBoxListLayout,
          orderDetailCustomerInformationLayout, orderDetailNotesLayout,
          orderDetailProgressBarLayout, orderDetailRefundsInformationLayout,
          orderDetailRefundsSubOrdersLayout, orderDetailShipmentSubOrdersLayout, refreshLayout,
          shipmentDetailButtonsLayout, tvOrderNumber);
    }
    // Only a break reaches this line. getResourceName turns the last recorded id into a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
