/*
 * Holds the views of R.layout.dialog_date_range: a LinearLayout root, two DefaultButtons and two
 * DateFormattedEditTexts. The inflate overloads create the tree, and bind resolves the four
 * children and returns them in an instance that cannot change. bind's lookup order decides which
 * id is named when several are missing. Any missing id raises a NullPointerException instead of
 * returning a partly filled object.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DateFormattedEditText;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class DialogDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultButton btnOk;

  @NonNull
  public final DateFormattedEditText etEnd;

  @NonNull
  public final DateFormattedEditText etStart;

  private DialogDateRangeBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnCancel,
      @NonNull DefaultButton btnOk, @NonNull DateFormattedEditText etEnd,
      @NonNull DateFormattedEditText etStart) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.etEnd = etEnd;
    this.etStart = etStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root its layout parameters without adding
    // it. Adding is left to the check below, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateRangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go btn_cancel, btn_ok, et_end, et_start, so et_end is checked before et_start. If
    // both edit texts are absent, the error names et_end.
    missingId: {
      id = R.id.btn_cancel;
      DefaultButton btnCancel = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      DefaultButton btnOk = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_end;
      DateFormattedEditText etEnd =
          (DateFormattedEditText) ViewBindings.findChildViewById(rootView, id);
      if (etEnd == null) {
        break missingId;
      }

      id = R.id.et_start;
      DateFormattedEditText etStart =
          (DateFormattedEditText) ViewBindings.findChildViewById(rootView, id);
      if (etStart == null) {
        break missingId;
      }

      // btnCancel and btnOk share a type, as do etEnd and etStart. The argument order must follow
      // the constructor's parameters, because a swap would still compile.
      return new DialogDateRangeBinding((LinearLayout) rootView, btnCancel, btnOk, etEnd, etStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
