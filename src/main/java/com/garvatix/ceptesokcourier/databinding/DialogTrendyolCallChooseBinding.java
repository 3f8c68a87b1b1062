/*
 * Provides typed references to the call-choice dialog: an order number with a copy icon, a status
 * icon, a call-customer button and a cancel button, all under a LinearLayout root. Both inflate
 * overloads load the dialog_trendyol_call_choose layout and delegate to bind. bind checks the five
 * children in field order and either builds the binding or throws, naming the first id that is not
 * present. No field is optional, so code that changes the layout must keep every id.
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
 * Müşteriyi arama seçim diyalogunun görünümü.
 *
 * Ne gösterir?
 * - Sipariş numarası (tvOrderNumber)
 * - Kopyalama ikonu (ivCopyOrderNumber)
 * - Müşteriyi arama butonu (btnCallCustomer)
 * - Vazgeç butonu (btnCancel)
 * - Durum ikonu (ivStatus)
 */
public final class DialogTrendyolCallChooseBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A DefaultConstraintLayoutButton rather than the DefaultButton type used for btnCancel, so
   * changing the widget in the layout also requires changing this type.
   */
  @NonNull
  public final DefaultConstraintLayoutButton btnCallCustomer;

  @NonNull
  public final DefaultButton btnCancel;

  /** Sipariş numarasını kopyalamak için ikon. */
  @NonNull
  public final ImageView ivCopyOrderNumber;

  /**
   * Status icon, held separately from the copy icon; bind resolves it fourth.
   */
  @NonNull
  public final ImageView ivStatus;

  /** Sipariş numarası. */
  @NonNull
  public final TextView tvOrderNumber;

  /**
   * Reachable only from bind, after all five lookups have returned non-null.
   */
  private DialogTrendyolCallChooseBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultConstraintLayoutButton btnCallCustomer,
      @NonNull DefaultButton btnCancel, @NonNull ImageView ivCopyOrderNumber,
      @NonNull ImageView ivStatus, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.btnCallCustomer = btnCallCustomer;
    this.btnCancel = btnCancel;
    this.ivCopyOrderNumber = ivCopyOrderNumber;
    this.ivStatus = ivStatus;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so no layout params are inherited and the view is not
   * attached.
   */
  @NonNull
  public static DialogTrendyolCallChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrendyolCallChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the following addView does so only on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trendyol_call_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrendyolCallChooseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnCallCustomer;
      // The generic findChildViewById infers DefaultConstraintLayoutButton from the variable's
      // type.
      DefaultConstraintLayoutButton btnCallCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomer == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivCopyOrderNumber;
      ImageView ivCopyOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderNumber == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found, so a missing child is
      // reported before a wrong root type.
      return new DialogTrendyolCallChooseBinding((LinearLayout) rootView, btnCallCustomer,
          btnCancel, ivCopyOrderNumber, ivStatus, tvOrderNumber);
    }
    // A missing ivStatus, for instance, yields a message ending in id/ivStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
