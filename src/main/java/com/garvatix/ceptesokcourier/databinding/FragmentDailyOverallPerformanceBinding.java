/*
 * Turns the fragment_daily_overall_performance layout into an object whose final fields hold its
 * two RecyclerViews and five TextViews, so callers can reach views without repeated lookups.
 * inflate builds the view tree from the layout resource, optionally adds it to a parent and passes
 * it to bind; bind can also be called on a tree inflated elsewhere. bind resolves each child by id
 * in a fixed order and calls the private constructor only when all seven are found. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class FragmentDailyOverallPerformanceBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the view it receives to NestedScrollView, so a root of
   * another class throws ClassCastException.
   */
  private final NestedScrollView rootView;

  public final RecyclerView rvPerformanceGrahps;

  public final RecyclerView rvPerformanceLabels;

  public final TextView tvDate;

  public final TextView tvGrahpInfo;

  public final TextView tvPerformanceGrahpTitle;

  public final TextView tvPerformanceLabelsInfo;

  public final TextView tvPerformanceLabelsTitle;

  private FragmentDailyOverallPerformanceBinding(NestedScrollView rootView,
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

  public static FragmentDailyOverallPerformanceBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDailyOverallPerformanceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_daily_overall_performance, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDailyOverallPerformanceBinding bind(View rootView) {
    // Assigned before every lookup so that, after a break, it still holds the id that was not
    // found.
    int id;
    missingId: {
      id = R.id.rvPerformanceGrahps;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup; a found view of another class fails this
      // cast with ClassCastException instead of being reported as missing.
      RecyclerView rvPerformanceGrahps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPerformanceGrahps == null) {
        break missingId;
      }

      id = R.id.rvPerformanceLabels;
      // Example: if rvPerformanceGrahps exists but this view does not, id equals
      // R.id.rvPerformanceLabels at the break and the five TextView lookups are skipped.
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
      TextView tvPerformanceLabelsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceLabelsTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field is non-null
      // once the object exists.
      return new FragmentDailyOverallPerformanceBinding((NestedScrollView) rootView,
          rvPerformanceGrahps, rvPerformanceLabels, tvDate, tvGrahpInfo, tvPerformanceGrahpTitle,
          tvPerformanceLabelsInfo, tvPerformanceLabelsTitle);
    }
    // The full resource name is reported, for example "com.garvatix.ceptesokcourier:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
