/*
 * Binds the fragment_shipments layout to typed fields: a ConstraintLayout root with a route
 * button, an order slot layout, a RecyclerView, a refresh layout and supporting views. inflate
 * builds the tree detached, optionally adds it to the parent, and then calls bind. bind checks
 * eight ids in order and throws naming the first one that is absent. Unlike the shipment detail
 * binding, refreshLayout here is a child found by id, not the root.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentShipmentsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final DefaultButton btnRoute;

  public final ConstraintLayout clMain;

  /**
   * Typed as LinearLayout, so bind casts the view with id ivEmpty to LinearLayout. The layout must
   * put that id on a LinearLayout or a subclass of it.
   */
  public final LinearLayout ivEmpty;

  public final LinearLayout llRoute;

  public final OrdersSlotLayout lytOrderSlot;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Kept as a plain View, so any view class carrying the id shadowBottom is accepted without a
   * cast.
   */
  public final View shadowBottom;

  private FragmentShipmentsBinding(ConstraintLayout rootView,
      DefaultButton btnRoute, ConstraintLayout clMain,
      LinearLayout ivEmpty, LinearLayout llRoute,
      OrdersSlotLayout lytOrderSlot, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, View shadowBottom) {
    this.rootView = rootView;
    this.btnRoute = btnRoute;
    this.clMain = clMain;
    this.ivEmpty = ivEmpty;
    this.llRoute = llRoute;
    this.lytOrderSlot = lytOrderSlot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shadowBottom = shadowBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentShipmentsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentShipmentsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the inflated root. Adding it to
    // the parent afterwards still leaves bind working on that root.
    View root = inflater.inflate(R.layout.fragment_shipments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each id in order, setting id before each search. If btnRoute, clMain and ivEmpty
   * are found but llRoute is not, the break leaves id at R.id.llRoute, and the exception names it.
   */
  public static FragmentShipmentsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnRoute;
      DefaultButton btnRoute = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      LinearLayout ivEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llRoute;
      LinearLayout llRoute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.lytOrderSlot;
      OrdersSlotLayout lytOrderSlot = (OrdersSlotLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytOrderSlot == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Found as a descendant of the root rather than being the root, so a layout without this id
      // raises the missing-view exception.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shadowBottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      // All eight children are non-null here. The root is cast to ConstraintLayout, and another
      // root type fails with ClassCastException.
      return new FragmentShipmentsBinding((ConstraintLayout) rootView, btnRoute, clMain, ivEmpty,
          llRoute, lytOrderSlot, recyclerView, refreshLayout, shadowBottom);
    }
    // Converts the last recorded id into its resource name, so the NullPointerException message
    // shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
