/*
 * Binds the views of the fragment_progress_payment_detail layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind finds every required child by id and builds the binding, or throws naming the
 * first id it could not find. The constructor is private, so instances come only from bind, and
 * getRoot returns the ConstraintLayout that was inflated or passed in.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.BoldAndNormalStringLayout;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentNorleDorDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout only after all
   * lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field below is set once from bind and is never null, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  public final DefaultButton btnCreateInvoice;

  public final DefaultButton btnShowOrders;

  public final MaterialCardView cvMain;

  public final LinearLayout llAdvancePaymentInfo;

  public final LinearLayout llButtons;

  public final LinearLayout llPeriod;

  public final LinearLayout llNorleDor;

  /**
   * The lyt fields all share the BoldAndNormalStringLayout type. bind casts each found view to it,
   * so a view with a matching id but a different class ends in ClassCastException rather than the
   * missing-view exception.
   */
  public final BoldAndNormalStringLayout lytAdditionalDistance;

  public final BoldAndNormalStringLayout lytAdditionalDistancePayment;

  public final BoldAndNormalStringLayout lytAdvancePaymentAmount;

  public final BoldAndNormalStringLayout lytBonusAmount;

  public final BoldAndNormalStringLayout lytOrderPayment;

  public final BoldAndNormalStringLayout lytOrderQty;

  public final BoldAndNormalStringLayout lytPenaltyAmount;

  public final BoldAndNormalStringLayout lytSpecialOrderPayment;

  public final BoldAndNormalStringLayout lytSpecialOrderQty;

  public final BoldAndNormalStringLayout lytWeightPayment;

  public final BoldAndNormalStringLayout lytWeightQty;

  public final TextView tvAdvancePaymentInfoText;

  public final TextView tvPeriod;

  public final TextView tvStatus;

  public final TextView tvTotalAmount;

  /**
   * Takes the views in the same order bind finds them and stores them without checks. Because it
   * is private, bind's null checks are the only guard on these fields.
   */
  private FragmentNorleDorDetailBinding(ConstraintLayout rootView,
      DefaultButton btnCreateInvoice, DefaultButton btnShowOrders,
      MaterialCardView cvMain, LinearLayout llAdvancePaymentInfo,
      LinearLayout llButtons, LinearLayout llPeriod,
      LinearLayout llNorleDor,
      BoldAndNormalStringLayout lytAdditionalDistance,
      BoldAndNormalStringLayout lytAdditionalDistancePayment,
      BoldAndNormalStringLayout lytAdvancePaymentAmount,
      BoldAndNormalStringLayout lytBonusAmount,
      BoldAndNormalStringLayout lytOrderPayment,
      BoldAndNormalStringLayout lytOrderQty,
      BoldAndNormalStringLayout lytPenaltyAmount,
      BoldAndNormalStringLayout lytSpecialOrderPayment,
      BoldAndNormalStringLayout lytSpecialOrderQty,
      BoldAndNormalStringLayout lytWeightPayment,
      BoldAndNormalStringLayout lytWeightQty, TextView tvAdvancePaymentInfoText,
      TextView tvPeriod, TextView tvStatus, TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnCreateInvoice = btnCreateInvoice;
    this.btnShowOrders = btnShowOrders;
    this.cvMain = cvMain;
    this.llAdvancePaymentInfo = llAdvancePaymentInfo;
    this.llButtons = llButtons;
    this.llPeriod = llPeriod;
    this.llNorleDor = llNorleDor;
    this.lytAdditionalDistance = lytAdditionalDistance;
    this.lytAdditionalDistancePayment = lytAdditionalDistancePayment;
    this.lytAdvancePaymentAmount = lytAdvancePaymentAmount;
    this.lytBonusAmount = lytBonusAmount;
    this.lytOrderPayment = lytOrderPayment;
    this.lytOrderQty = lytOrderQty;
    this.lytPenaltyAmount = lytPenaltyAmount;
    this.lytSpecialOrderPayment = lytSpecialOrderPayment;
    this.lytSpecialOrderQty = lytSpecialOrderQty;
    this.lytWeightPayment = lytWeightPayment;
    this.lytWeightQty = lytWeightQty;
    this.tvAdvancePaymentInfoText = tvAdvancePaymentInfoText;
    this.tvPeriod = tvPeriod;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is never attached and gets no layout params from a
   * parent container.
   */
  public static FragmentNorleDorDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNorleDorDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent is still passed so the root's
    // layout params are generated from it. Attaching by hand below keeps the inflated root, not
    // the parent that an attaching inflate would return, as the view given to bind.
    View root = inflater.inflate(R.layout.fragment_progress_payment_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stores the id being searched in id before
   * each search. When a search returns null, the break leaves the block with id still naming that
   * view. For example, if btnCreateInvoice and btnShowOrders are found but cvMain is not, id holds
   * R.id.cvMain at the break, and the exception reports that name.
   */
  public static FragmentNorleDorDetailBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit. Only a full pass with all views
    // found reaches the return inside it.
    missingId: {
      id = R.id.btnCreateInvoice;
      DefaultButton btnCreateInvoice = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateInvoice == null) {
        break missingId;
      }

      id = R.id.btnShowOrders;
      DefaultButton btnShowOrders = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrders == null) {
        break missingId;
      }

      id = R.id.cvMain;
      MaterialCardView cvMain = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.llAdvancePaymentInfo;
      LinearLayout llAdvancePaymentInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAdvancePaymentInfo == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.llPeriod;
      LinearLayout llPeriod = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.llNorleDor;
      LinearLayout llNorleDor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNorleDor == null) {
        break missingId;
      }

      id = R.id.lytAdditionalDistance;
      BoldAndNormalStringLayout lytAdditionalDistance = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalDistance == null) {
        break missingId;
      }

      id = R.id.lytAdditionalDistancePayment;
      BoldAndNormalStringLayout lytAdditionalDistancePayment = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytAdditionalDistancePayment == null) {
        break missingId;
      }

      id = R.id.lytAdvancePaymentAmount;
      BoldAndNormalStringLayout lytAdvancePaymentAmount = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytAdvancePaymentAmount == null) {
        break missingId;
      }

      id = R.id.lytBonusAmount;
      BoldAndNormalStringLayout lytBonusAmount = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytBonusAmount == null) {
        break missingId;
      }

      id = R.id.lytOrderPayment;
      BoldAndNormalStringLayout lytOrderPayment = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytOrderPayment == null) {
        break missingId;
      }

      id = R.id.lytOrderQty;
      BoldAndNormalStringLayout lytOrderQty = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytOrderQty == null) {
        break missingId;
      }

      id = R.id.lytPenaltyAmount;
      BoldAndNormalStringLayout lytPenaltyAmount = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytPenaltyAmount == null) {
        break missingId;
      }

      id = R.id.lytSpecialOrderPayment;
      BoldAndNormalStringLayout lytSpecialOrderPayment = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytSpecialOrderPayment == null) {
        break missingId;
      }

      id = R.id.lytSpecialOrderQty;
      BoldAndNormalStringLayout lytSpecialOrderQty = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytSpecialOrderQty == null) {
        break missingId;
      }

      id = R.id.lytWeightPayment;
      BoldAndNormalStringLayout lytWeightPayment = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytWeightPayment == null) {
        break missingId;
      }

      id = R.id.lytWeightQty;
      BoldAndNormalStringLayout lytWeightQty = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytWeightQty == null) {
        break missingId;
      }

      id = R.id.tvAdvancePaymentInfoText;
      TextView tvAdvancePaymentInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdvancePaymentInfoText == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // All 22 children have been checked non-null by this point. The root itself is cast rather
      // than looked up.
      return new FragmentNorleDorDetailBinding((ConstraintLayout) rootView, btnCreateInvoice,
          btnShowOrders, cvMain, llAdvancePaymentInfo, llButtons, llPeriod, llNorleDor,
          lytAdditionalDistance, lytAdditionalDistancePayment, lytAdvancePaymentAmount,
          lytBonusAmount, lytOrderPayment, lytOrderQty, lytPenaltyAmount, lytSpecialOrderPayment,
          lytSpecialOrderQty, lytWeightPayment, lytWeightQty, tvAdvancePaymentInfoText, tvPeriod,
          tvStatus, tvTotalAmount);
    }
    // Reached only through a break. It turns the numeric id into its full resource name in
    // package:type/entry form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
