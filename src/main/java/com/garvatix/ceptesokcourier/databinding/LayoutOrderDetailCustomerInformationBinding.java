/*
 * Gives typed, final access to every view of the order-detail customer information card, so
 * callers read fields instead of searching the tree. The two inflate overloads build the view tree
 * and pass its root to bind. bind can also be called directly on a tree that is already inflated.
 * bind looks up each required child by ID and calls the private constructor only after every
 * lookup has found a view. If any lookup fails, it throws instead, naming the first ID that was
 * not found.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailCustomerInformationBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clCustomerInformationDetail;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Not a child view: bind fills it with the root object itself, cast to CardView, so cvMain and
   * getRoot() are the same view.
   */
  @NonNull
  public final CardView cvMain;

  /**
   * Declared as plain View, so any view class at this ID is accepted. Typed fields such as the
   * ImageView and TextView ones fail with ClassCastException on assignment if the view found at
   * that ID is of another class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBag;

  @NonNull
  public final ImageView ivCollapseBtn;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivDirections;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPaymentMethod;

  @NonNull
  public final ImageView ivSlipInfo;

  @NonNull
  public final TextView tvBag;

  @NonNull
  public final TextView tvBuildNumber;

  @NonNull
  public final TextView tvBuildNumberTitle;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvCustomerInformation;

  @NonNull
  public final TextView tvDirections;

  @NonNull
  public final TextView tvFlat;

  @NonNull
  public final TextView tvFlatTitle;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFloorTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvSlipInfo;

  /**
   * Private, so bind is the only way to create an instance. It stores the references as given and
   * checks nothing itself, relying on bind having rejected every null lookup first.
   */
  private LayoutOrderDetailCustomerInformationBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clCustomerInformationDetail, @NonNull ConstraintLayout clHeader,
      @NonNull CardView cvMain, @NonNull View divider, @NonNull ImageView ivBag,
      @NonNull ImageView ivCollapseBtn, @NonNull ImageView ivCustomer,
      @NonNull ImageView ivDirections, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPaymentMethod, @NonNull ImageView ivSlipInfo, @NonNull TextView tvBag,
      @NonNull TextView tvBuildNumber, @NonNull TextView tvBuildNumberTitle,
      @NonNull TextView tvCustomer, @NonNull TextView tvCustomerInformation,
      @NonNull TextView tvDirections, @NonNull TextView tvFlat, @NonNull TextView tvFlatTitle,
      @NonNull TextView tvFloor, @NonNull TextView tvFloorTitle, @NonNull TextView tvLocation,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvSlipInfo) {
    this.rootView = rootView;
    this.clCustomerInformationDetail = clCustomerInformationDetail;
    this.clHeader = clHeader;
    this.cvMain = cvMain;
    this.divider = divider;
    this.ivBag = ivBag;
    this.ivCollapseBtn = ivCollapseBtn;
    this.ivCustomer = ivCustomer;
    this.ivDirections = ivDirections;
    this.ivLocation = ivLocation;
    this.ivPaymentMethod = ivPaymentMethod;
    this.ivSlipInfo = ivSlipInfo;
    this.tvBag = tvBag;
    this.tvBuildNumber = tvBuildNumber;
    this.tvBuildNumberTitle = tvBuildNumberTitle;
    this.tvCustomer = tvCustomer;
    this.tvCustomerInformation = tvCustomerInformation;
    this.tvDirections = tvDirections;
    this.tvFlat = tvFlat;
    this.tvFlatTitle = tvFlatTitle;
    this.tvFloor = tvFloor;
    this.tvFloorTitle = tvFloorTitle;
    this.tvLocation = tvLocation;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvSlipInfo = tvSlipInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; it is the same as
   * the three-argument form with null and false.
   */
  @NonNull
  public static LayoutOrderDetailCustomerInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailCustomerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params.
    // LayoutInflater would return the parent instead of the new root when attaching, and bind must
    // receive the card itself.
    View root = inflater.inflate(R.layout.layout_order_detail_customer_information, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required child is searched for by ID under rootView, and a null result counts as missing.
   * The search order is the order written below, which decides which ID is reported when more than
   * one is absent.
   */
  @NonNull
  public static LayoutOrderDetailCustomerInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The labeled block lets any failed check jump past the return to the error code below. At
    // that point id still holds the ID of the lookup that just failed.
    missingId: {
      id = R.id.clCustomerInformationDetail;
      ConstraintLayout clCustomerInformationDetail = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerInformationDetail == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // No lookup and no update of id happen here. A root that is not a CardView fails with
      // ClassCastException rather than the missing-view message.
      CardView cvMain = (CardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if both ivBag and tvFloor were absent, the break happens at ivBag, so only
      // ivBag's ID is reported and tvFloor is never searched for.
      id = R.id.ivBag;
      ImageView ivBag = ViewBindings.findChildViewById(rootView, id);
      if (ivBag == null) {
        break missingId;
      }

      id = R.id.ivCollapseBtn;
      ImageView ivCollapseBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseBtn == null) {
        break missingId;
      }

      id = R.id.ivCustomer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivDirections;
      ImageView ivDirections = ViewBindings.findChildViewById(rootView, id);
      if (ivDirections == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivPaymentMethod;
      ImageView ivPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ivSlipInfo;
      ImageView ivSlipInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSlipInfo == null) {
        break missingId;
      }

      id = R.id.tvBag;
      TextView tvBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBag == null) {
        break missingId;
      }

      id = R.id.tvBuildNumber;
      TextView tvBuildNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNumber == null) {
        break missingId;
      }

      id = R.id.tvBuildNumberTitle;
      TextView tvBuildNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvCustomerInformation;
      TextView tvCustomerInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerInformation == null) {
        break missingId;
      }

      id = R.id.tvDirections;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tvFlat;
      TextView tvFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tvFlatTitle;
      TextView tvFlatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFlatTitle == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvFloorTitle;
      TextView tvFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvSlipInfo;
      TextView tvSlipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSlipInfo == null) {
        break missingId;
      }

      // Reaching this return means every lookup above returned a view. The root is cast once more
      // for the private rootView field.
      return new LayoutOrderDetailCustomerInformationBinding((CardView) rootView,
          clCustomerInformationDetail, clHeader, cvMain, divider, ivBag, ivCollapseBtn, ivCustomer,
          ivDirections, ivLocation, ivPaymentMethod, ivSlipInfo, tvBag, tvBuildNumber,
          tvBuildNumberTitle, tvCustomer, tvCustomerInformation, tvDirections, tvFlat, tvFlatTitle,
          tvFloor, tvFloorTitle, tvLocation, tvPaymentMethod, tvSlipInfo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
