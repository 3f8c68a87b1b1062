/*
 * Wraps the views of the layout_shipment_detail_buttons layout so that callers reach each button,
 * icon, text and sub-layout through a typed final field instead of repeated findViewById calls.
 * Both inflate overloads create the view tree and hand it to bind. bind collects every required
 * child, fails on the first absent one, and only then builds the instance through the private
 * constructor. Because every field is assigned once from a view that bind has already found, a
 * caller holding an instance can use any field without a null check. The root LinearLayout is held
 * twice, as rootView and as llButtons, because bind takes llButtons to be the root view itself.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;
import com.garvatix.ceptesokcourier.view.widget.DefaultConstraintLayoutButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one reference per bound view; instances come only from bind, so no field is ever left
 * unset.
 */
public final class LayoutShipmentDetailButtonsBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind makes it the same object as llButtons.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultConstraintLayoutButton btnAtCustomerAddress;

  @NonNull
  public final DefaultConstraintLayoutButton btnBackToStore;

  @NonNull
  public final DefaultConstraintLayoutButton btnCallCustomer;

  @NonNull
  public final DefaultButton btnDeliverReturned;

  @NonNull
  public final DefaultConstraintLayoutButton btnDelivered;

  @NonNull
  public final DefaultConstraintLayoutButton btnGoToCustomer;

  @NonNull
  public final DefaultButton btnHandCashPartialPayment;

  @NonNull
  public final DefaultButton btnHandCashPayment;

  @NonNull
  public final DefaultButton btnHandCreditCardPartialPayment;

  @NonNull
  public final DefaultConstraintLayoutButton btnNotDelivered;

  @NonNull
  public final DefaultConstraintLayoutButton btnProblemStatement;

  @NonNull
  public final DefaultButton btnReadBoxBarcode;

  @NonNull
  public final DefaultButton btnStartDistribution;

  @NonNull
  public final ImageView ivManuelInput;

  @NonNull
  public final ImageView ivNotDelivered;

  @NonNull
  public final ImageView ivReachAddress;

  @NonNull
  public final ImageView ivReachStore;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llCustomerGroup;

  @NonNull
  public final LinearLayout llDeliver;

  @NonNull
  public final LinearLayout llReadBox;

  @NonNull
  public final LinearLayout llReturned;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView tvCallCustomer;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvGoToCustomer;

  @NonNull
  public final TextView tvNotDelivered;

  @NonNull
  public final TextView tvProblemStatement;

  @NonNull
  public final TextView tvReachAddress;

  @NonNull
  public final TextView tvReachStore;

  /**
   * Private so that bind, after finding every view, is the only way to create an instance; it only
   * stores its arguments.
   */
  private LayoutShipmentDetailButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultConstraintLayoutButton btnAtCustomerAddress,
      @NonNull DefaultConstraintLayoutButton btnBackToStore,
      @NonNull DefaultConstraintLayoutButton btnCallCustomer,
      @NonNull DefaultButton btnDeliverReturned,
      @NonNull DefaultConstraintLayoutButton btnDelivered,
      @NonNull DefaultConstraintLayoutButton btnGoToCustomer,
      @NonNull DefaultButton btnHandCashPartialPayment,
      @NonNull DefaultButton btnHandCashPayment,
      @NonNull DefaultButton btnHandCreditCardPartialPayment,
      @NonNull DefaultConstraintLayoutButton btnNotDelivered,
      @NonNull DefaultConstraintLayoutButton btnProblemStatement,
      @NonNull DefaultButton btnReadBoxBarcode,
      @NonNull DefaultButton btnStartDistribution, @NonNull ImageView ivManuelInput,
      @NonNull ImageView ivNotDelivered, @NonNull ImageView ivReachAddress,
      @NonNull ImageView ivReachStore, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llCustomerGroup, @NonNull LinearLayout llDeliver,
      @NonNull LinearLayout llReadBox, @NonNull LinearLayout llReturned, @NonNull View shadowTop,
      @NonNull TextView tvCallCustomer, @NonNull TextView tvDelivered,
      @NonNull TextView tvGoToCustomer, @NonNull TextView tvNotDelivered,
      @NonNull TextView tvProblemStatement, @NonNull TextView tvReachAddress,
      @NonNull TextView tvReachStore) {
    this.rootView = rootView;
    this.btnAtCustomerAddress = btnAtCustomerAddress;
    this.btnBackToStore = btnBackToStore;
    this.btnCallCustomer = btnCallCustomer;
    this.btnDeliverReturned = btnDeliverReturned;
    this.btnDelivered = btnDelivered;
    this.btnGoToCustomer = btnGoToCustomer;
    this.btnHandCashPartialPayment = btnHandCashPartialPayment;
    this.btnHandCashPayment = btnHandCashPayment;
    this.btnHandCreditCardPartialPayment = btnHandCreditCardPartialPayment;
    this.btnNotDelivered = btnNotDelivered;
    this.btnProblemStatement = btnProblemStatement;
    this.btnReadBoxBarcode = btnReadBoxBarcode;
    this.btnStartDistribution = btnStartDistribution;
    this.ivManuelInput = ivManuelInput;
    this.ivNotDelivered = ivNotDelivered;
    this.ivReachAddress = ivReachAddress;
    this.ivReachStore = ivReachStore;
    this.llButtons = llButtons;
    this.llCustomerGroup = llCustomerGroup;
    this.llDeliver = llDeliver;
    this.llReadBox = llReadBox;
    this.llReturned = llReturned;
    this.shadowTop = shadowTop;
    this.tvCallCustomer = tvCallCustomer;
    this.tvDelivered = tvDelivered;
    this.tvGoToCustomer = tvGoToCustomer;
    this.tvNotDelivered = tvNotDelivered;
    this.tvProblemStatement = tvProblemStatement;
    this.tvReachAddress = tvReachAddress;
    this.tvReachStore = tvReachStore;
  }

  /**
   * Returns the LinearLayout type rather than a plain View, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent, the inflater ignores the root's layout_ attributes and
   * adds the tree nowhere, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static LayoutShipmentDetailButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShipmentDetailButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so that the inflater returns the layout's
    // own root and not the parent; a non-null parent still lets the inflater give the root layout
    // params from its layout_ attributes.
    View root = inflater.inflate(R.layout.layout_shipment_detail_buttons, parent, false);
    // Attaching is done by hand afterwards; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so a missing view throws while the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and returns a binding over it; it throws
   * NullPointerException naming the first required ID that is not found, and ClassCastException if
   * a view with the right ID has another type.
   */
  @NonNull
  public static LayoutShipmentDetailButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labelled block, which skips the return and falls
    // through to the throw below with id still holding the ID that failed.
    missingId: {
      id = R.id.btnAtCustomerAddress;
      // findChildViewById searches only below rootView and does not match rootView itself, which
      // is why the view that is the root is taken separately further down.
      DefaultConstraintLayoutButton btnAtCustomerAddress = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAtCustomerAddress == null) {
        break missingId;
      }

      // Setting id before each lookup is what lets the message name the failing view; for example,
      // if btnAtCustomerAddress is found but btnBackToStore is not, the block is left with id
      // equal to R.id.btnBackToStore.
      id = R.id.btnBackToStore;
      DefaultConstraintLayoutButton btnBackToStore = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackToStore == null) {
        break missingId;
      }

      id = R.id.btnCallCustomer;
      DefaultConstraintLayoutButton btnCallCustomer = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomer == null) {
        break missingId;
      }

      id = R.id.btnDeliverReturned;
      // The cast types differ by ID, some DefaultButton and some DefaultConstraintLayoutButton,
      // and each cast must match the widget class the layout declares for that ID.
      DefaultButton btnDeliverReturned = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDeliverReturned == null) {
        break missingId;
      }

      id = R.id.btnDelivered;
      DefaultConstraintLayoutButton btnDelivered = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = R.id.btnGoToCustomer;
      DefaultConstraintLayoutButton btnGoToCustomer = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCustomer == null) {
        break missingId;
      }

      id = R.id.btnHandCashPartialPayment;
      DefaultButton btnHandCashPartialPayment = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHandCashPartialPayment == null) {
        break missingId;
      }

      id = R.id.btnHandCashPayment;
      DefaultButton btnHandCashPayment = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHandCashPayment == null) {
        break missingId;
      }

      id = R.id.btnHandCreditCardPartialPayment;
      DefaultButton btnHandCreditCardPartialPayment = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnHandCreditCardPartialPayment == null) {
        break missingId;
      }

      id = R.id.btnNotDelivered;
      DefaultConstraintLayoutButton btnNotDelivered = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNotDelivered == null) {
        break missingId;
      }

      id = R.id.btnProblemStatement;
      DefaultConstraintLayoutButton btnProblemStatement = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnProblemStatement == null) {
        break missingId;
      }

      id = R.id.btnReadBoxBarcode;
      DefaultButton btnReadBoxBarcode = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReadBoxBarcode == null) {
        break missingId;
      }

      id = R.id.btnStartDistribution;
      DefaultButton btnStartDistribution = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnStartDistribution == null) {
        break missingId;
      }

      id = R.id.ivManuelInput;
      ImageView ivManuelInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivManuelInput == null) {
        break missingId;
      }

      id = R.id.ivNotDelivered;
      ImageView ivNotDelivered = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotDelivered == null) {
        break missingId;
      }

      id = R.id.ivReachAddress;
      ImageView ivReachAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReachAddress == null) {
        break missingId;
      }

      id = R.id.ivReachStore;
      ImageView ivReachStore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReachStore == null) {
        break missingId;
      }

      // llButtons is the root itself, so it needs no lookup and can never be the reported ID; the
      // cast throws ClassCastException if bind is given a root that is not a LinearLayout.
      LinearLayout llButtons = (LinearLayout) rootView;

      id = R.id.llCustomerGroup;
      LinearLayout llCustomerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCustomerGroup == null) {
        break missingId;
      }

      id = R.id.llDeliver;
      LinearLayout llDeliver = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDeliver == null) {
        break missingId;
      }

      id = R.id.llReadBox;
      LinearLayout llReadBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReadBox == null) {
        break missingId;
      }

      id = R.id.llReturned;
      LinearLayout llReturned = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llReturned == null) {
        break missingId;
      }

      id = R.id.shadowTop;
      // shadowTop is kept as a plain View, so no cast is made and any widget type with this ID is
      // accepted.
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tvCallCustomer;
      TextView tvCallCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallCustomer == null) {
        break missingId;
      }

      id = R.id.tvDelivered;
      TextView tvDelivered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tvGoToCustomer;
      TextView tvGoToCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoToCustomer == null) {
        break missingId;
      }

      id = R.id.tvNotDelivered;
      TextView tvNotDelivered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotDelivered == null) {
        break missingId;
      }

      id = R.id.tvProblemStatement;
      TextView tvProblemStatement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProblemStatement == null) {
        break missingId;
      }

      id = R.id.tvReachAddress;
      TextView tvReachAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReachAddress == null) {
        break missingId;
      }

      id = R.id.tvReachStore;
      TextView tvReachStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReachStore == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null; the root is cast again here and passed
      // in as rootView, while llButtons passes the same object as a field.
      return new LayoutShipmentDetailButtonsBinding((LinearLayout) rootView, btnAtCustomerAddress,
          btnBackToStore, btnCallCustomer, btnDeliverReturned, btnDelivered, btnGoToCustomer,
          btnHandCashPartialPayment, btnHandCashPayment, btnHandCreditCardPartialPayment,
          btnNotDelivered, btnProblemStatement, btnReadBoxBarcode, btnStartDistribution,
          ivManuelInput, ivNotDelivered, ivReachAddress, ivReachStore, llButtons, llCustomerGroup,
          llDeliver, llReadBox, llReturned, shadowTop, tvCallCustomer, tvDelivered, tvGoToCustomer,
          tvNotDelivered, tvProblemStatement, tvReachAddress, tvReachStore);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one ID is ever reported, even when several views are absent, because the search stops
    // at the first miss.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
