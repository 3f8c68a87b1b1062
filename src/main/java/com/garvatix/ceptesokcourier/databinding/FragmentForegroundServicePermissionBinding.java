/*
 * Binds the fragment_foreground_service_permission layout: a ConstraintLayout root with a
 * DefaultButton, a LottieAnimationView and two TextViews held in final fields. inflate builds the
 * tree and delegates to bind. bind looks up the four views by id in field order and constructs the
 * binding only when all exist, otherwise throwing a NullPointerException that names the first
 * absent id.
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

public final class FragmentForegroundServicePermissionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, and a root of another class
   * throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final DefaultButton btnAllow;

  public final LottieAnimationView lottie;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private FragmentForegroundServicePermissionBinding(ConstraintLayout rootView,
      DefaultButton btnAllow, LottieAnimationView lottie, TextView tvDescription,
      TextView tvTitle) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.lottie = lottie;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentForegroundServicePermissionBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentForegroundServicePermissionBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned; a true
    // attachToParent adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_foreground_service_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentForegroundServicePermissionBinding bind(View rootView) {
    int id;
    // Every lookup first stores its id, so a break from this block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.btnAllow;
      DefaultButton btnAllow = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // Example: with btnAllow and lottie present and tvDescription absent, id is
      // R.id.tvDescription at the break and tvTitle is never searched.
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentForegroundServicePermissionBinding((ConstraintLayout) rootView, btnAllow,
          lottie, tvDescription, tvTitle);
    }
    // Reported as the full resource name, such as "com.garvatix.ceptesokcourier:id/lottie".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
