/*
 * Holds the views of the R.layout.dialog_announcement layout: its LinearLayout root, one
 * DefaultButton and three TextViews. Both inflate overloads end in bind, and bind can also be
 * called on a root that is already inflated. bind looks up each child once, so the fields never
 * change after construction. If any of the four ids is missing below the root, bind creates no
 * instance and throws a NullPointerException that names that id.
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

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class DialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnOk;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  private DialogAnnouncementBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnOk,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, but passing parent still lets the inflater build layout parameters
    // from it. Attaching happens below, so parent must be non-null whenever attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnnouncementBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view.
    // For example, if tv_date and tv_sub_title are both absent, the message names only tv_date.
    missingId: {
      id = R.id.btn_ok;
      DefaultButton btnOk = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAnnouncementBinding((LinearLayout) rootView, btnOk, tvDate, tvDescription,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
