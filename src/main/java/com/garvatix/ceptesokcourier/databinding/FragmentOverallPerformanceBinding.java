/*
 * Binds the overall-performance layout: a LinearLayout root holding a TabLayout and a FrameLayout
 * used as a container. inflate inflates R.layout.fragment_overall_performance and passes the root
 * to bind. bind resolves the FrameLayout first and then the TabLayout, and constructs the binding
 * only when both exist.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

/**
 * 全部的業績統計頁
 */
public final class FragmentOverallPerformanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentOverallPerformanceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverallPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root carries no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverallPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflated root, not the parent, reaches
    // bind. addView then does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overall_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverallPerformanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is checked before tabLayout, so if both are absent the error names
      // flFragmentContainer.
      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException even though both children were found.
      return new FragmentOverallPerformanceBinding((LinearLayout) rootView, flFragmentContainer,
          tabLayout);
    }
    // This is reached only after a break. id holds the failing lookup's id, resolved to a name
    // such as com.garvatix.ceptesokcourier:id/tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
