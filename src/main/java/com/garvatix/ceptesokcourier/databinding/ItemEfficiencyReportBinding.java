/*
 * Binds R.layout.item_efficiency_report to a Material CircularProgressIndicator and three text
 * views (description, percentage, title) inside a LinearLayout root. inflate builds the view tree
 * and hands the root to bind. bind searches the four children by ID in order. It returns a binding
 * holding them, or throws a NullPointerException naming the first ID it could not find.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class ItemEfficiencyReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator circularProgressBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvTitle;

  private ItemEfficiencyReportBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator circularProgressBar, @NonNull TextView tvDescription,
      @NonNull TextView tvPercentage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.tvDescription = tvDescription;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEfficiencyReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved and the caller
    // attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEfficiencyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment happens through addView when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_efficiency_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEfficiencyReportBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the exception after the block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.circularProgressBar;
      // The cast requires the view with this ID to be a CircularProgressIndicator from the
      // Material components library.
      CircularProgressIndicator circularProgressBar =
          (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Example: if tvPercentage is missing, the first two lookups succeed and this one breaks
      // out. tvTitle is never searched, and the message names tvPercentage.
      id = R.id.tvPercentage;
      TextView tvPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemEfficiencyReportBinding((LinearLayout) rootView, circularProgressBar,
          tvDescription, tvPercentage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
