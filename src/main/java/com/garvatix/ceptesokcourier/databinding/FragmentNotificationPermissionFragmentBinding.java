/*
 * Holds typed references to the notification-permission layout's root and its four required views:
 * an allow button, a Lottie animation and two text views. Both inflate overloads inflate
 * R.layout.fragment_notification_permission_fragment and hand the root to bind, and bind can also
 * be called directly on a view already inflated from that layout. bind resolves each child once,
 * in a fixed order, and either returns a fully filled instance or throws. As a result, every
 * public field is non-null and is set only once.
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
 * 通知推播權限說明畫面
 */
public final class FragmentNotificationPermissionFragmentBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the passed view to ConstraintLayout, so a
   * root of another type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnNotificationPermissionAllow;

  @NonNull
  public final LottieAnimationView lavNotification;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentNotificationPermissionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnNotificationPermissionAllow,
      @NonNull LottieAnimationView lavNotification, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotificationPermissionAllow = btnNotificationPermissionAllow;
    this.lavNotification = lavNotification;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPermissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPermissionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the inflated
    // root, not the parent, is what reaches bind. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_notification_permission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationPermissionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. Lookups run in field order, so if both tvDescription and tvTitle are absent, the
    // error names tvDescription.
    missingId: {
      id = R.id.btnNotificationPermissionAllow;
      DefaultButton btnNotificationPermissionAllow = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationPermissionAllow == null) {
        break missingId;
      }

      id = R.id.lavNotification;
      LottieAnimationView lavNotification = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lavNotification == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentNotificationPermissionFragmentBinding((ConstraintLayout) rootView,
          btnNotificationPermissionAllow, lavNotification, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
