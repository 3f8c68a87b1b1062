/*
 * Holds the views of R.layout.dialog_call_choose: a LinearLayout root and three DefaultButtons.
 * inflate builds the tree and passes it to bind. bind finds each button below the root and wraps
 * them in an instance whose fields cannot change. The first id that is not found causes a
 * NullPointerException carrying that id's resource name.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class DialogCallChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnCallCustomer;

  @NonNull
  public final DefaultButton btnCallCustomerService;

  @NonNull
  public final DefaultButton btnCancel;

  private DialogCallChooseBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnCallCustomer, @NonNull DefaultButton btnCallCustomerService,
      @NonNull DefaultButton btnCancel) {
    this.rootView = rootView;
    this.btnCallCustomer = btnCallCustomer;
    this.btnCallCustomerService = btnCallCustomerService;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The explicit addView does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_call_customer, btn_call_customer_service, btn_cancel, and only
    // the first failure is reported.
    missingId: {
      id = R.id.btn_call_customer;
      DefaultButton btnCallCustomer = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomer == null) {
        break missingId;
      }

      id = R.id.btn_call_customer_service;
      // Each cast throws ClassCastException if the view found under that id is not a
      // DefaultButton.
      DefaultButton btnCallCustomerService =
          (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCallCustomerService == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      DefaultButton btnCancel = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // All three buttons share one type, so passing them in a different order would compile but
      // bind the wrong view to each field.
      return new DialogCallChooseBinding((LinearLayout) rootView, btnCallCustomer,
          btnCallCustomerService, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
