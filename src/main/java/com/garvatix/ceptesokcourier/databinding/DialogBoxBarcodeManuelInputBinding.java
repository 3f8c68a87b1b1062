/*
 * Holds the views of R.layout.dialog_box_barcode_manuel_input: a LinearLayout root, a
 * DefaultButton, a DefaultEditText and an ImageView. The inflate overloads produce the root and
 * hand it to bind. bind resolves all three children in one pass and stores them in final fields. A
 * missing id stops the pass, and no object is returned.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;
import com.garvatix.ceptesokcourier.view.widget.DefaultEditText;

import androidx.viewbinding.ViewBinding;

public final class DialogBoxBarcodeManuelInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnApprove;

  @NonNull
  public final DefaultEditText etBarcode;

  @NonNull
  public final ImageView ivClose;

  private DialogBoxBarcodeManuelInputBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnApprove, @NonNull DefaultEditText etBarcode,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.etBarcode = etBarcode;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxBarcodeManuelInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxBarcodeManuelInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_box_barcode_manuel_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxBarcodeManuelInputBinding bind(@NonNull View rootView) {
    int id;
    // The block ends at the first null lookup. id still holds that view's resource id, which the
    // lines after the block report.
    missingId: {
      id = R.id.btn_approve;
      DefaultButton btnApprove = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.et_barcode;
      DefaultEditText etBarcode = (DefaultEditText) ViewBindings.findChildViewById(rootView, id);
      if (etBarcode == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogBoxBarcodeManuelInputBinding((LinearLayout) rootView, btnApprove, etBarcode,
          ivClose);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
