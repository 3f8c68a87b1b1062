/*
 * Holds the views of R.layout.dialog_pochette_information: a FrameLayout root, two DefaultButtons,
 * a DefaultConstraintLayoutButton, an ImageView, a LinearLayout, a ProgressBar and a TextView. The
 * inflate overloads inflate the tree and delegate to bind. bind finds the seven children and keeps
 * them in final public fields. A missing child stops construction with a NullPointerException that
 * names the first absent id.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;
import com.garvatix.ceptesokcourier.view.widget.DefaultConstraintLayoutButton;

import androidx.viewbinding.ViewBinding;

public final class DialogPochetteInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefaultButton btnNegative;

  @NonNull
  public final DefaultButton btnPositive;

  /**
   * ivRefresh is typed DefaultConstraintLayoutButton, not ImageView, so code using it gets that
   * class's API.
   */
  @NonNull
  public final DefaultConstraintLayoutButton ivRefresh;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvMessage;

  private DialogPochetteInformationBinding(@NonNull FrameLayout rootView,
      @NonNull DefaultButton btnNegative, @NonNull DefaultButton btnPositive,
      @NonNull DefaultConstraintLayoutButton ivRefresh, @NonNull ImageView ivStatus,
      @NonNull LinearLayout llMain, @NonNull ProgressBar progress, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivRefresh = ivRefresh;
    this.ivStatus = ivStatus;
    this.llMain = llMain;
    this.progress = progress;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPochetteInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPochetteInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. The check below adds it, and that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_pochette_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPochetteInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_negative, btn_positive, iv_refresh, iv_status, ll_main, progress,
    // tv_message. The first null ends the block with id naming that view; for example, a missing
    // iv_status is reported even if tv_message is also missing.
    missingId: {
      id = R.id.btn_negative;
      DefaultButton btnNegative = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      DefaultButton btnPositive = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      // The cast throws ClassCastException if the iv_refresh view is not a
      // DefaultConstraintLayoutButton.
      DefaultConstraintLayoutButton ivRefresh =
          (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // btnNegative and btnPositive are the same type, so swapping them here would compile but
      // reverse the two buttons. The root cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new DialogPochetteInformationBinding((FrameLayout) rootView, btnNegative, btnPositive,
          ivRefresh, ivStatus, llMain, progress, tvMessage);
    }
    // getResourceName supplies the full resource name used in the message, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
