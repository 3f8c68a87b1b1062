/*
 * Binds the fragment_progress_payment_orders layout, a LinearLayout root holding a header
 * TableLayout and a RecyclerView, to typed fields. inflate builds the tree detached and passes it
 * to bind. bind checks headerTable before recyclerView and throws naming whichever is missing
 * first, so only a complete binding is ever returned.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentNorleDorOrdersBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TableLayout headerTable;

  public final RecyclerView recyclerView;

  private FragmentNorleDorOrdersBinding(LinearLayout rootView,
      TableLayout headerTable, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerTable = headerTable;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentNorleDorOrdersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNorleDorOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps the inflated root,
    // not the parent, as the view bind receives.
    View root = inflater.inflate(R.layout.fragment_progress_payment_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNorleDorOrdersBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.headerTable;
      TableLayout headerTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerTable == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another type fails with
      // ClassCastException even though both children were found.
      return new FragmentNorleDorOrdersBinding((LinearLayout) rootView, headerTable,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
