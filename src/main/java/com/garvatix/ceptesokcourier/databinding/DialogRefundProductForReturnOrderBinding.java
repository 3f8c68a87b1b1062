/*
 * Wraps the refund-product dialog layout so callers get typed references to its buttons, title,
 * error icon and count spinner without looking each one up by id. Either inflate overload builds
 * the view tree and passes it to bind. bind resolves every required child in a fixed order and
 * then constructs the instance, or throws naming the first id it could not find. The root must be
 * a ConstraintLayout and is stored twice, as rootView and as clMain, so both refer to one object.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

/**
 * İade siparişinde ürün iadesi için açılan diyalogun görünümü.
 *
 * Ne gösterir?
 * - Adet seçimi için açılır liste (spCount)
 * - Başlık (tvTitle) ve hata ikonu (ivError)
 * - İptal ve ürün iptal butonları
 */
public final class DialogRefundProductForReturnOrderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores the same object in clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultButton btnCancelProduct;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final Spinner spCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only caller is bind, which passes this constructor views it has already
   * checked for null.
   */
  private DialogRefundProductForReturnOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnCancel, @NonNull DefaultButton btnCancelProduct,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivError, @NonNull Spinner spCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCancelProduct = btnCancelProduct;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.ivError = ivError;
    this.spCount = spCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogRefundProductForReturnOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundProductForReturnOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout params while
    // attachment stays under attachToParent; when attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_refund_product_for_return_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundProductForReturnOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCancelProduct;
      DefaultButton btnCancelProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelProduct == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      // clMain is the root itself rather than a looked-up child, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivError;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.spCount;
      Spinner spCount = ViewBindings.findChildViewById(rootView, id);
      if (spCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRefundProductForReturnOrderBinding((ConstraintLayout) rootView, btnCancel,
          btnCancelProduct, clFooter, clMain, ivError, spCount, tvTitle);
    }
    // Only a break reaches this line, so id still holds the lookup that failed; for example, a
    // missing spinner produces a message ending in id/spCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
