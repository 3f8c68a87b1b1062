/*
 * Holds the views of R.layout.dialog_refund_product: a ConstraintLayout root, two DefaultButtons,
 * an ImageView, a LinearLayout, two Spinners and a TextView. clMain holds the root again instead
 * of a child. inflate creates the tree and calls bind, which resolves the children and returns an
 * instance that cannot change. If a lookup fails, bind throws a NullPointerException naming that
 * id.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class DialogRefundProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultButton btnCancelProduct;

  @NonNull
  public final ConstraintLayout clFooter;

  /**
   * clMain and getRoot() return the same object, so layout or visibility changes made through
   * either one affect the whole dialog.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final LinearLayout llReasons;

  @NonNull
  public final Spinner spCount;

  @NonNull
  public final Spinner spReason;

  @NonNull
  public final TextView tvTitle;

  private DialogRefundProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnCancel, @NonNull DefaultButton btnCancelProduct,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivError, @NonNull LinearLayout llReasons, @NonNull Spinner spCount,
      @NonNull Spinner spReason, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelProduct = btnCancelProduct;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.ivError = ivError;
    this.llReasons = llReasons;
    this.spCount = spCount;
    this.spReason = spReason;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. When attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.dialog_refund_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id first, so the first null leaves its id behind for the message. For
    // example, missing cl_footer and sp_reason together report only cl_footer.
    missingId: {
      id = R.id.btn_cancel;
      DefaultButton btnCancel = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel_product;
      DefaultButton btnCancelProduct = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProduct == null) {
        break missingId;
      }

      id = R.id.cl_footer;
      ConstraintLayout clFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      // The root view itself is the main layout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // id is set again here because the clMain step does no lookup and cannot break, so no stale
      // id is ever reported.
      id = R.id.iv_error;
      ImageView ivError = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ll_reasons;
      LinearLayout llReasons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReasons == null) {
        break missingId;
      }

      id = R.id.sp_count;
      Spinner spCount = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spCount == null) {
        break missingId;
      }

      id = R.id.sp_reason;
      Spinner spReason = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spReason == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // spCount and spReason share a type, as do clFooter and clMain, so a swapped argument would
      // compile but bind the wrong view. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DialogRefundProductBinding((ConstraintLayout) rootView, btnCancel,
          btnCancelProduct, clFooter, clMain, ivError, llReasons, spCount, spReason, tvTitle);
    }
    // getResourceName gives the failing id's full resource name, and it throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
