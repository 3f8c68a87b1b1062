/*
 * Holds the views of R.layout.dialog_payment_type_selector: a LinearLayout root and nine children,
 * namely two DefaultButtons, two DefaultEditTexts, an ImageView, two nested LinearLayouts, a
 * Spinner and a TextView. inflate produces the root and hands it to bind. bind resolves every
 * child in a fixed order and keeps them in final public fields for callers to read or change. If
 * any lookup fails, bind throws and no instance is built.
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

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;
import com.garvatix.ceptesokcourier.view.widget.DefaultEditText;

import androidx.viewbinding.ViewBinding;

public final class DialogPaymentTypeSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApprove;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultEditText etCash;

  @NonNull
  public final DefaultEditText etCreditCard;

  @NonNull
  public final ImageView ivStatus;

  /**
   * llCash and llCreditCard are LinearLayouts found below the root. They are separate objects from
   * rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout llCash;

  @NonNull
  public final LinearLayout llCreditCard;

  @NonNull
  public final Spinner spPaymentType;

  @NonNull
  public final TextView tvTitle;

  private DialogPaymentTypeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApprove, @NonNull DefaultButton btnCancel,
      @NonNull DefaultEditText etCash, @NonNull DefaultEditText etCreditCard,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llCash,
      @NonNull LinearLayout llCreditCard, @NonNull Spinner spPaymentType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.etCash = etCash;
    this.etCreditCard = etCreditCard;
    this.ivStatus = ivStatus;
    this.llCash = llCash;
    this.llCreditCard = llCreditCard;
    this.spPaymentType = spPaymentType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added when attachToParent is true. In that case
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_payment_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one id variable that is overwritten before each search. A break
    // therefore reports the first absent view: with both et_cash and sp_payment_type missing, only
    // et_cash is named.
    missingId: {
      id = R.id.btn_approve;
      DefaultButton btnApprove = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      DefaultButton btnCancel = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_cash;
      DefaultEditText etCash = (DefaultEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCash == null) {
        break missingId;
      }

      id = R.id.et_credit_card;
      DefaultEditText etCreditCard = (DefaultEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCreditCard == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_cash;
      LinearLayout llCash = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCash == null) {
        break missingId;
      }

      id = R.id.ll_credit_card;
      LinearLayout llCreditCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCreditCard == null) {
        break missingId;
      }

      id = R.id.sp_payment_type;
      // The cast throws ClassCastException if the view with this id is not a Spinner.
      Spinner spPaymentType = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Several arguments share a type (btnApprove and btnCancel, etCash and etCreditCard, llCash
      // and llCreditCard). A swapped pair would compile but point each field at the other view, so
      // the order must match the constructor's parameters.
      return new DialogPaymentTypeSelectorBinding((LinearLayout) rootView, btnApprove, btnCancel,
          etCash, etCreditCard, ivStatus, llCash, llCreditCard, spPaymentType, tvTitle);
    }
    // getResourceName gives the full resource name of the failing id for the message, and it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
