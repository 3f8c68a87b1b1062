/*
 * Binds the small order detail refund card, an icon and a text inside a CardView, to typed final
 * fields. The inflate overloads create the tree and hand its root to bind, which also works on an
 * existing tree. bind throws, naming the missing ID, unless both children are found.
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

public final class LayoutOrderDetailRefundsInformationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as the root, filled by casting the root in bind.
   */
  @NonNull
  public final CardView cvMain;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final TextView tvRefund;

  private LayoutOrderDetailRefundsInformationBinding(@NonNull CardView rootView,
      @NonNull CardView cvMain, @NonNull ImageView ivRefund, @NonNull TextView tvRefund) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.ivRefund = ivRefund;
    this.tvRefund = tvRefund;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailRefundsInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailRefundsInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent to layout params only, so bind receives the inflated card rather than
    // the parent.
    View root = inflater.inflate(R.layout.layout_order_detail_refunds_information, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailRefundsInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // A root that is not a CardView fails here with ClassCastException, before either lookup
      // runs.
      CardView cvMain = (CardView) rootView;

      id = R.id.ivRefund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.tvRefund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root is cast again for the private
      // rootView field.
      return new LayoutOrderDetailRefundsInformationBinding((CardView) rootView, cvMain, ivRefund,
          tvRefund);
    }
    // id holds the ID whose lookup failed. For example, if ivRefund is absent, tvRefund is never
    // searched for and only ivRefund is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
