/*
 * Binds R.layout.item_plate, whose root is itself a TextView, so no child lookup is needed.
 * inflate creates the view and passes it to bind, which casts the root and stores it in both
 * rootView and tvPlate.
 */
package com.garvatix.ceptesokcourier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPlateBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPlate;

  private ItemPlateBinding(@NonNull TextView rootView, @NonNull TextView tvPlate) {
    this.rootView = rootView;
    this.tvPlate = tvPlate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no resolution of the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the single attachment. That call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass both casts and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the plate text view.
    TextView tvPlate = (TextView) rootView;

    // rootView and tvPlate refer to the same object, so a change through either field affects one
    // view. The cast throws ClassCastException if the root is not a TextView.
    return new ItemPlateBinding((TextView) rootView, tvPlate);
  }
}
