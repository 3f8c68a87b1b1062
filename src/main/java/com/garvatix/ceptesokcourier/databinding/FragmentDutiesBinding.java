/*
 * Binds the fragment_duties layout, whose ConstraintLayout root contains a CardView, a
 * LinearLayout, an OrdersSlotLayout, a RecyclerView, a SwipeRefreshLayout and a TabLayout, each
 * kept in a final field. inflate creates the tree from the layout resource, optionally attaches it
 * to a parent and delegates to bind. bind looks up the six children by id in field order and
 * constructs the binding only if all are present. The first missing one ends it with a
 * NullPointerException carrying that id's resource name.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout;

import androidx.viewbinding.ViewBinding;

public final class FragmentDutiesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of another class
   * throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final CardView cardView;

  public final LinearLayout ivEmpty;

  public final OrdersSlotLayout lytOrderSlot;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public final TabLayout tabLayout;

  private FragmentDutiesBinding(ConstraintLayout rootView, CardView cardView,
      LinearLayout ivEmpty, OrdersSlotLayout lytOrderSlot, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, TabLayout tabLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivEmpty = ivEmpty;
    this.lytOrderSlot = lytOrderSlot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDutiesBinding inflate(LayoutInflater inflater) {
    // With no parent, nothing supplies layout parameters for the root and it is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDutiesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, comes back; attaching is done
    // below.
    View root = inflater.inflate(R.layout.fragment_duties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDutiesBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path after it; only
    // a run with all six found reaches the return inside.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      LinearLayout ivEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.lytOrderSlot;
      // The cast requires the view with this id to be an OrdersSlotLayout or a subclass, else
      // ClassCastException is thrown.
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
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Example: if only tabLayout is absent, the first five checks pass, id ends as
      // R.id.tabLayout, and this line is skipped.
      return new FragmentDutiesBinding((ConstraintLayout) rootView, cardView, ivEmpty, lytOrderSlot,
          recyclerView, refreshLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
