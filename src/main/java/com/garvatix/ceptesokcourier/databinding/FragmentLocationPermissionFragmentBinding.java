/*
 * Binds the fragment_location_permission_fragment layout, a ConstraintLayout root holding a
 * DefaultButton, a LottieAnimationView and two TextViews, into final fields. inflate creates the
 * tree from the layout resource and passes it to bind, which finds the four views by id in field
 * order. Only when all are present does bind call the private constructor; the first missing one
 * raises a NullPointerException with its resource name.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

public final class FragmentLocationPermissionFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a root of another class throws
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final DefaultButton btnLocationPermissionAllow;

  public final LottieAnimationView lavLocation;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private FragmentLocationPermissionFragmentBinding(ConstraintLayout rootView,
      DefaultButton btnLocationPermissionAllow, LottieAnimationView lavLocation,
      TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.btnLocationPermissionAllow = btnLocationPermissionAllow;
    this.lavLocation = lavLocation;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentLocationPermissionFragmentBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without parent layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentLocationPermissionFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_location_permission_fragment, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as the inflated view; with a null parent
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentLocationPermissionFragmentBinding bind(View rootView) {
    int id;
    // A failed lookup jumps out of this labeled block to the error path below, with id still set
    // to the view that failed.
    missingId: {
      id = R.id.btnLocationPermissionAllow;
      // findChildViewById skips rootView itself and returns null if rootView is not a ViewGroup,
      // so in that case this first lookup reports btnLocationPermissionAllow as missing.
      DefaultButton btnLocationPermissionAllow =
          (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLocationPermissionAllow == null) {
        break missingId;
      }

      id = R.id.lavLocation;
      LottieAnimationView lavLocation =
          (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Example: if the first three views exist and this one does not, id is R.id.tvTitle at the
      // break and the constructor is skipped.
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentLocationPermissionFragmentBinding((ConstraintLayout) rootView,
          btnLocationPermissionAllow, lavLocation, tvDescription, tvTitle);
    }
    // For example, "com.garvatix.ceptesokcourier:id/lavLocation" is reported when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
