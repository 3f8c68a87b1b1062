/*
 * Binds layout_default_toolbar, a LinearLayout holding the FrameLayout flBack, the images ivBack
 * and ivSideMenu and the text view tvTitle, into typed fields. Both inflate overloads end in bind,
 * which returns an object only when all four children are found.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutDefaultToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from rootView without a lookup.
   */
  @NonNull
  public final LinearLayout clBackground;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSideMenu;

  @NonNull
  public final TextView tvTitle;

  private LayoutDefaultToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBackground, @NonNull FrameLayout flBack, @NonNull ImageView ivBack,
      @NonNull ImageView ivSideMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.flBack = flBack;
    this.ivBack = ivBack;
    this.ivSideMenu = ivSideMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, so a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_default_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is cast here, before any id is set, so this step cannot break out. A root
      // that is not a LinearLayout throws ClassCastException instead of the missing-view error.
      LinearLayout clBackground = (LinearLayout) rootView;

      // From here on, each lookup stores its id first, so a break leaves that id for the throw.
      // With flBack and ivBack found but ivSideMenu missing, the message names R.id.ivSideMenu.
      id = R.id.flBack;
      FrameLayout flBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSideMenu;
      ImageView ivSideMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSideMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDefaultToolbarBinding((LinearLayout) rootView, clBackground, flBack, ivBack,
          ivSideMenu, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
