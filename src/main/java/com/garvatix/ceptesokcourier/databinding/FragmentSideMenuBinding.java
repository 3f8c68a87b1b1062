/*
 * Binds the side-menu layout, R.layout.fragment_side_menu, to typed view references. Either
 * inflate builds the view tree and hands its root to bind, or bind is given a root inflated
 * elsewhere. bind looks up the app icon, six LinearLayout rows, and the username and version texts
 * by ID, stopping at the first one it cannot find. It passes them, together with the LinearLayout
 * root, to the private constructor. The result holds fixed references, and getRoot returns the
 * view a container should display.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentSideMenuBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llDuties;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final LinearLayout llPerformance;

  @NonNull
  public final LinearLayout llNorleDor;

  @NonNull
  public final LinearLayout llTrainings;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  private FragmentSideMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApp,
      @NonNull LinearLayout llAccount, @NonNull LinearLayout llDuties,
      @NonNull LinearLayout llLogout, @NonNull LinearLayout llPerformance,
      @NonNull LinearLayout llNorleDor, @NonNull LinearLayout llTrainings,
      @NonNull TextView tvUsername, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivApp = ivApp;
    this.llAccount = llAccount;
    this.llDuties = llDuties;
    this.llLogout = llLogout;
    this.llPerformance = llPerformance;
    this.llNorleDor = llNorleDor;
    this.llTrainings = llTrainings;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes from the XML are not resolved against any
    // container, and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // parameters and the explicit addView below is the single attachment. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideMenuBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so when the labelled block is left early it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.ivApp;
      ImageView ivApp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first null exits the block. For example, if
      // llAccount is absent, the rows after it are never searched and the exception reports
      // llAccount.
      id = R.id.llAccount;
      LinearLayout llAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.llDuties;
      LinearLayout llDuties = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDuties == null) {
        break missingId;
      }

      id = R.id.llLogout;
      LinearLayout llLogout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llPerformance;
      LinearLayout llPerformance = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPerformance == null) {
        break missingId;
      }

      id = R.id.llNorleDor;
      LinearLayout llNorleDor = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNorleDor == null) {
        break missingId;
      }

      id = R.id.llTrainings;
      LinearLayout llTrainings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTrainings == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException for any other root type.
      return new FragmentSideMenuBinding((LinearLayout) rootView, ivApp, llAccount, llDuties,
          llLogout, llPerformance, llNorleDor, llTrainings, tvUsername, tvVersion);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception
    // message names the missing view readably instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
