/*
 * Binds R.layout.item_products_detail to its CardView root and eight children. These are two
 * images (alternative product and order) and six text views for name, piece and its title, price,
 * and status and its title. inflate creates the tree, attaches it to the parent when asked, and
 * delegates to bind. bind looks up the eight IDs in declaration order, stops at the first that
 * returns null, and throws a NullPointerException carrying that ID's resource name. If all eight
 * are found, it returns a binding whose fields point at those views.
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

public final class ItemProductsDetailBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAlternativeProduct;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPieceTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  private ItemProductsDetailBinding(@NonNull CardView rootView,
      @NonNull ImageView ivAlternativeProduct, @NonNull ImageView ivOrder, @NonNull TextView tvName,
      @NonNull TextView tvPiece, @NonNull TextView tvPieceTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.ivAlternativeProduct = ivAlternativeProduct;
    this.ivOrder = ivOrder;
    this.tvName = tvName;
    this.tvPiece = tvPiece;
    this.tvPieceTitle = tvPieceTitle;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's XML layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, since attachToRoot is false. The row is attached
    // by addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_products_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so at the break it identifies the view that returned
    // null.
    int id;
    missingId: {
      // Example: if tvPrice is absent, the first five lookups succeed and the sixth breaks out.
      // tvStatus and tvStatusTitle are never searched, and the message names tvPrice.
      id = R.id.ivAlternativeProduct;
      ImageView ivAlternativeProduct = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlternativeProduct == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPiece;
      TextView tvPiece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      // tvPieceTitle and tvStatusTitle are looked up separately from the value views, so a layout
      // missing only a title still fails binding.
      id = R.id.tvPieceTitle;
      TextView tvPieceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPieceTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      TextView tvStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the root to be a CardView.
      return new ItemProductsDetailBinding((CardView) rootView, ivAlternativeProduct, ivOrder,
          tvName, tvPiece, tvPieceTitle, tvPrice, tvStatus, tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
