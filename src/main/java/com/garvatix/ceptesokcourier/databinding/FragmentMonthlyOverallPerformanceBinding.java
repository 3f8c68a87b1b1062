/*
 * Binds the fragment_monthly_overall_performance layout with the same fields and lookup order as
 * the daily performance binding: a NestedScrollView root, two RecyclerViews and five TextViews.
 * inflate produces the tree from the layout resource, optionally adds it to a parent and calls
 * bind. bind looks up each child by id and constructs the binding only when all seven are found.
 * The first lookup that returns null stops the search and becomes the id named in the
 * NullPointerException.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentMonthlyOverallPerformanceBinding implements ViewBinding {
  /**
   * Exposed by getRoot; bind's cast to NestedScrollView throws ClassCastException for a root of
   * another class.
   */
  private final NestedScrollView rootView;

  public final RecyclerView rvPerformanceGrahps;

  public final RecyclerView rvPerformanceLabels;

  public final TextView tvDate;

  public final TextView tvGrahpInfo;

  public final TextView tvPerformanceGrahpTitle;

  public final TextView tvPerformanceLabelsInfo;

  public final TextView tvPerformanceLabelsTitle;

  private FragmentMonthlyOverallPerformanceBinding(NestedScrollView rootView,
      RecyclerView rvPerformanceGrahps, RecyclerView rvPerformanceLabels, TextView tvDate,
      TextView tvGrahpInfo, TextView tvPerformanceGrahpTitle, TextView tvPerformanceLabelsInfo,
      TextView tvPerformanceLabelsTitle) {
    this.rootView = rootView;
    this.rvPerformanceGrahps = rvPerformanceGrahps;
    this.rvPerformanceLabels = rvPerformanceLabels;
    this.tvDate = tvDate;
    this.tvGrahpInfo = tvGrahpInfo;
    this.tvPerformanceGrahpTitle = tvPerformanceGrahpTitle;
    this.tvPerformanceLabelsInfo = tvPerformanceLabelsInfo;
    this.tvPerformanceLabelsTitle = tvPerformanceLabelsTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentMonthlyOverallPerformanceBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root is neither given parent layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  public static FragmentMonthlyOverallPerformanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the inflated root for bind; the optional attach
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_monthly_overall_performance, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMonthlyOverallPerformanceBinding bind(View rootView) {
    // Set before each lookup so that, once a lookup breaks out, it still identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.rvPerformanceGrahps;
      // findChildViewById searches below rootView, not rootView itself; a view found under this id
      // but of another class throws ClassCastException here instead of being reported as missing.
      RecyclerView rvPerformanceGrahps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceGrahps == null) {
        break missingId;
      }

      id = R.id.rvPerformanceLabels;
      RecyclerView rvPerformanceLabels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceLabels == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGrahpInfo;
      TextView tvGrahpInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrahpInfo == null) {
        break missingId;
      }

      id = R.id.tvPerformanceGrahpTitle;
      TextView tvPerformanceGrahpTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceGrahpTitle == null) {
        break missingId;
      }

      id = R.id.tvPerformanceLabelsInfo;
      TextView tvPerformanceLabelsInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLabelsInfo == null) {
        break missingId;
      }

      id = R.id.tvPerformanceLabelsTitle;
      // Example: if all six earlier views exist and this one does not, id is
      // R.id.tvPerformanceLabelsTitle at the break and the constructor never runs.
      TextView tvPerformanceLabelsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLabelsTitle == null) {
        break missingId;
      }

      // Only a full run reaches here, so every field of the new binding is non-null.
      return new FragmentMonthlyOverallPerformanceBinding((NestedScrollView) rootView,
          rvPerformanceGrahps, rvPerformanceLabels, tvDate, tvGrahpInfo, tvPerformanceGrahpTitle,
          tvPerformanceLabelsInfo, tvPerformanceLabelsTitle);
    }
    // For example, this reports "com.garvatix.ceptesokcourier:id/tvGrahpInfo" when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
