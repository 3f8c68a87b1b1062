/*
 * Binds the background location permission screen: a title, a description, an allow button and a
 * Lottie animation view inside a ConstraintLayout root. inflate creates the
 * fragment_background_location_permission tree and hands it to bind. bind finds the four children
 * in a fixed order and builds the binding, or throws with the name of the first id it cannot find.
 * The binding holds references only and wires no listeners.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

/**
 * Arka plan konum izni ekranının görünümü.
 *
 * Ne gösterir?
 * - Başlık ve açıklama metinleri (tvTitle, tvDescription)
 * - İzin verme butonu (btnBackgroundLocationPermissionAllow)
 * - Animasyonlu görsel (lavBackgroundLocation)
 */
public final class FragmentBackgroundLocationPermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnBackgroundLocationPermissionAllow;

  /**
   * A LottieAnimationView from the Lottie library, so the layout must use that class for this id
   * or bind's assignment fails.
   */
  @NonNull
  public final LottieAnimationView lavBackgroundLocation;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, passing four children it has verified and the cast root.
   */
  private FragmentBackgroundLocationPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnBackgroundLocationPermissionAllow,
      @NonNull LottieAnimationView lavBackgroundLocation, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackgroundLocationPermissionAllow = btnBackgroundLocationPermissionAllow;
    this.lavBackgroundLocation = lavBackgroundLocation;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached root with no parent layout params.
   */
  @NonNull
  public static FragmentBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundLocationPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching afterwards means parent is used for layout
    // params; addView runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_background_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundLocationPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnBackgroundLocationPermissionAllow;
      DefaultButton btnBackgroundLocationPermissionAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundLocationPermissionAllow == null) {
        break missingId;
      }

      id = R.id.lavBackgroundLocation;
      // The animation view is resolved second, after the button and before both texts, which fixes
      // which id is reported when several are missing.
      LottieAnimationView lavBackgroundLocation = ViewBindings.findChildViewById(rootView, id);
      if (lavBackgroundLocation == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all four children have been found.
      return new FragmentBackgroundLocationPermissionBinding((ConstraintLayout) rootView,
          btnBackgroundLocationPermissionAllow, lavBackgroundLocation, tvDescription, tvTitle);
    }
    // id is left at the failing lookup; for example, when tvTitle is the only absent view, the
    // message ends in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
