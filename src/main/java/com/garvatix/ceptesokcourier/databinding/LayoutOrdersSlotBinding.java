/*
 * Binds a layout whose root is itself a TabLayout, exposing that one view through both getRoot and
 * the tabLayout field. bind looks up no children: it rejects a null view and then casts, so a root
 * of another type throws ClassCastException.
 */
package com.garvatix.ceptesokcourier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrdersSlotBinding implements ViewBinding {
  private final TabLayout rootView;

  public final TabLayout tabLayout;

  private LayoutOrdersSlotBinding(TabLayout rootView, TabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  public TabLayout getRoot() {
    return rootView;
  }

  public static LayoutOrdersSlotBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater only uses parent for layout params; attaching happens below, so parent must be
   * non-null when attachToParent is true.
   */
  public static LayoutOrdersSlotBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_orders_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrdersSlotBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same view as the root, not a child found by id.
    TabLayout tabLayout = (TabLayout) rootView;

    return new LayoutOrdersSlotBinding((TabLayout) rootView, tabLayout);
  }
}
