/*
 * Binds the views of the order detail notes card to typed final fields. The inflate overloads
 * create the tree and delegate to bind, which can also bind an existing tree. bind returns an
 * instance only after every listed child has been found. Otherwise it throws with the resource
 * name of the first child that is absent.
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

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailNotesBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as the root, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivCartDiscount;

  @NonNull
  public final ImageView ivCashPayment;

  @NonNull
  public final ImageView ivContainsFrozen;

  @NonNull
  public final ImageView ivContainsHot;

  @NonNull
  public final ImageView ivOrderNote;

  /**
   * Typed as plain View, so a view of any class at this ID satisfies the lookup.
   */
  @NonNull
  public final View notesDivider;

  @NonNull
  public final TextView tvCartDiscount;

  @NonNull
  public final TextView tvCashPayment;

  @NonNull
  public final TextView tvContainsFrozen;

  @NonNull
  public final TextView tvContainsHot;

  @NonNull
  public final TextView tvNotesTitle;

  @NonNull
  public final TextView tvOrderNote;

  /**
   * Private, so instances come only from bind. It assigns the fields without checking them,
   * relying on bind's null checks having already run.
   */
  private LayoutOrderDetailNotesBinding(@NonNull CardView rootView, @NonNull CardView cvMain,
      @NonNull ImageView ivCartDiscount, @NonNull ImageView ivCashPayment,
      @NonNull ImageView ivContainsFrozen, @NonNull ImageView ivContainsHot,
      @NonNull ImageView ivOrderNote, @NonNull View notesDivider, @NonNull TextView tvCartDiscount,
      @NonNull TextView tvCashPayment, @NonNull TextView tvContainsFrozen,
      @NonNull TextView tvContainsHot, @NonNull TextView tvNotesTitle,
      @NonNull TextView tvOrderNote) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivCartDiscount = ivCartDiscount;
    this.ivCashPayment = ivCashPayment;
    this.ivContainsFrozen = ivContainsFrozen;
    this.ivContainsHot = ivContainsHot;
    this.ivOrderNote = ivOrderNote;
    this.notesDivider = notesDivider;
    this.tvCartDiscount = tvCartDiscount;
    this.tvCashPayment = tvCashPayment;
    this.tvContainsFrozen = tvContainsFrozen;
    this.tvContainsHot = tvContainsHot;
    this.tvNotesTitle = tvNotesTitle;
    this.tvOrderNote = tvOrderNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the same as calling the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout-param purposes only. That way bind receives the
    // inflated card, not the parent that attaching inside inflate would return.
    View root = inflater.inflate(R.layout.layout_order_detail_notes, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailNotesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a CardView throws ClassCastException,
      // not the missing-view error.
      CardView cvMain = (CardView) rootView;

      // Lookups run in the order written and stop at the first null. For example, with
      // ivCashPayment and tvOrderNote both absent, only ivCashPayment is reported.
      id = R.id.ivCartDiscount;
      ImageView ivCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivCartDiscount == null) {
        break missingId;
      }

      id = R.id.ivCashPayment;
      ImageView ivCashPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivCashPayment == null) {
        break missingId;
      }

      id = R.id.ivContainsFrozen;
      ImageView ivContainsFrozen = ViewBindings.findChildViewById(rootView, id);
      if (ivContainsFrozen == null) {
        break missingId;
      }

      id = R.id.ivContainsHot;
      ImageView ivContainsHot = ViewBindings.findChildViewById(rootView, id);
      if (ivContainsHot == null) {
        break missingId;
      }

      id = R.id.ivOrderNote;
      ImageView ivOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNote == null) {
        break missingId;
      }

      id = R.id.notesDivider;
      View notesDivider = ViewBindings.findChildViewById(rootView, id);
      if (notesDivider == null) {
        break missingId;
      }

      id = R.id.tvCartDiscount;
      TextView tvCartDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartDiscount == null) {
        break missingId;
      }

      id = R.id.tvCashPayment;
      TextView tvCashPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvCashPayment == null) {
        break missingId;
      }

      id = R.id.tvContainsFrozen;
      TextView tvContainsFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvContainsFrozen == null) {
        break missingId;
      }

      id = R.id.tvContainsHot;
      TextView tvContainsHot = ViewBindings.findChildViewById(rootView, id);
      if (tvContainsHot == null) {
        break missingId;
      }

      id = R.id.tvNotesTitle;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNote;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new LayoutOrderDetailNotesBinding((CardView) rootView, cvMain, ivCartDiscount,
          ivCashPayment, ivContainsFrozen, ivContainsHot, ivOrderNote, notesDivider, tvCartDiscount,
          tvCashPayment, tvContainsFrozen, tvContainsHot, tvNotesTitle, tvOrderNote);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
