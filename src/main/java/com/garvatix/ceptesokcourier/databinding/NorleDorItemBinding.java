/*
 * Binds the views of the progress_payment_item layout, whose root must be a MaterialCardView, to
 * typed final fields. inflate creates the tree and passes it to bind, which checks each required
 * child and throws on the first missing one before any instance exists. The root card is exposed
 * twice, as getRoot() and as cvMain, because bind takes cvMain to be the root view itself.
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

import com.google.android.material.card.MaterialCardView;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.layout.BoldAndNormalStringLayout;

import androidx.viewbinding.ViewBinding;

public final class NorleDorItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind fills it by casting the root, not by lookup.
   */
  @NonNull
  public final MaterialCardView cvMain;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final LinearLayout llNorleDor;

  @NonNull
  public final BoldAndNormalStringLayout lytAdvanceNorleDor;

  @NonNull
  public final BoldAndNormalStringLayout lytTotalAmount;

  @NonNull
  public final BoldAndNormalStringLayout lytWorkingHours;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: bind is the only caller, and it passes only views it has found.
   */
  private NorleDorItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvMain, @NonNull ImageView ivNext, @NonNull LinearLayout llPeriod,
      @NonNull LinearLayout llNorleDor,
      @NonNull BoldAndNormalStringLayout lytAdvanceNorleDor,
      @NonNull BoldAndNormalStringLayout lytTotalAmount,
      @NonNull BoldAndNormalStringLayout lytWorkingHours, @NonNull TextView tvPeriod,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivNext = ivNext;
    this.llPeriod = llPeriod;
    this.llNorleDor = llNorleDor;
    this.lytAdvanceNorleDor = lytAdvanceNorleDor;
    this.lytTotalAmount = lytTotalAmount;
    this.lytWorkingHours = lytWorkingHours;
    this.tvPeriod = tvPeriod;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NorleDorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NorleDorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated resource is progress_payment_item, so bind expects that layout's IDs; a change
    // to that layout file changes what this binding can find.
    View root = inflater.inflate(R.layout.progress_payment_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NorleDorItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // cvMain is the root card itself, so it can never be reported missing; a root that is not a
      // MaterialCardView throws ClassCastException here, before any ID is checked.
      MaterialCardView cvMain = (MaterialCardView) rootView;

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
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

      id = R.id.lytAdvanceNorleDor;
      // These three casts require the layout to declare BoldAndNormalStringLayout, or a subclass,
      // for each ID; otherwise ClassCastException is thrown instead of the missing-view error.
      BoldAndNormalStringLayout lytAdvanceNorleDor = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytAdvanceNorleDor == null) {
        break missingId;
      }

      id = R.id.lytTotalAmount;
      BoldAndNormalStringLayout lytTotalAmount = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytTotalAmount == null) {
        break missingId;
      }

      id = R.id.lytWorkingHours;
      BoldAndNormalStringLayout lytWorkingHours = (BoldAndNormalStringLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytWorkingHours == null) {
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

      // The root is cast a second time here, so rootView and cvMain end up referring to the same
      // card.
      return new NorleDorItemBinding((MaterialCardView) rootView, cvMain, ivNext,
          llPeriod, llNorleDor, lytAdvanceNorleDor, lytTotalAmount, lytWorkingHours,
          tvPeriod, tvStatus);
    }
    // Reached only by a break; id names the last lookup tried, for example R.id.tvStatus if every
    // view except tvStatus was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
