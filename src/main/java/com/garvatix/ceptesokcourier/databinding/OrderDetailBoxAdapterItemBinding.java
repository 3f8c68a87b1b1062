/*
 * Binds the order_detail_box_adapter_item layout, whose root must be a CardView with a check icon
 * and three TextViews below it, to typed fields. inflate builds the tree and passes it to bind,
 * which finds each child and throws on the first one absent; on success it returns an instance
 * whose fields are all set.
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

public final class OrderDetailBoxAdapterItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvBagCount;

  @NonNull
  public final TextView tvBoxNo;

  @NonNull
  public final TextView tvShelfNumber;

  /**
   * Private, so bind is the only way to create an instance; it only stores its arguments.
   */
  private OrderDetailBoxAdapterItemBinding(@NonNull CardView rootView, @NonNull ImageView ivChecked,
      @NonNull TextView tvBagCount, @NonNull TextView tvBoxNo, @NonNull TextView tvShelfNumber) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvBagCount = tvBagCount;
    this.tvBoxNo = tvBoxNo;
    this.tvShelfNumber = tvShelfNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBoxAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailBoxAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the CardView root is what gets bound; attaching happens by
    // hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_box_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBoxAdapterItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order; if both ivChecked and tvBoxNo are absent, only ivChecked is
      // reported.
      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvBagCount;
      TextView tvBagCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBagCount == null) {
        break missingId;
      }

      id = R.id.tvBoxNo;
      TextView tvBoxNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBoxNo == null) {
        break missingId;
      }

      id = R.id.tvShelfNumber;
      TextView tvShelfNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShelfNumber == null) {
        break missingId;
      }

      // The CardView cast of the root is the last step, so a root of another type throws
      // ClassCastException only after all four children have been found.
      return new OrderDetailBoxAdapterItemBinding((CardView) rootView, ivChecked, tvBagCount, tvBoxNo, tvShelfNumber);
    }
    // id still holds the ID of the lookup that broke out of the block, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
