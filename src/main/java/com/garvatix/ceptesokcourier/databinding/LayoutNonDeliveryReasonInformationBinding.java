/*
 * Binds layout_non_delivery_reason_information, whose only bound view is the root FrameLayout, so
 * flMain and getRoot() return the same object. Both inflate overloads end in bind, which does no
 * child lookups.
 */
package com.garvatix.ceptesokcourier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutNonDeliveryReasonInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMain;

  private LayoutNonDeliveryReasonInformationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flMain) {
    this.rootView = rootView;
    this.flMain = flMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNonDeliveryReasonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNonDeliveryReasonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_non_delivery_reason_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNonDeliveryReasonInformationBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView". A root that is not
    // a FrameLayout throws ClassCastException at the cast below. These are the only failures on
    // this path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flMain = (FrameLayout) rootView;

    return new LayoutNonDeliveryReasonInformationBinding((FrameLayout) rootView, flMain);
  }
}
