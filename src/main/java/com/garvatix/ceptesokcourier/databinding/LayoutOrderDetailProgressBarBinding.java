/*
 * Binds the order detail progress layout to typed final fields: a ProgressBar and five status
 * image and text pairs. The inflate overloads build the tree and pass its root to bind. bind can
 * also bind a tree that already exists. A binding is created only after every required child is
 * found. Otherwise bind throws, naming the first missing ID.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutOrderDetailProgressBarBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind casts the root itself, so clMain and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivStatusFifth;

  @NonNull
  public final ImageView ivStatusFirst;

  @NonNull
  public final ImageView ivStatusFourth;

  @NonNull
  public final ImageView ivStatusSecond;

  @NonNull
  public final ImageView ivStatusThird;

  /**
   * The found view is cast to ProgressBar on assignment. A view of another class at this ID fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final TextView tvStatusFifth;

  @NonNull
  public final TextView tvStatusFirst;

  @NonNull
  public final TextView tvStatusFourth;

  @NonNull
  public final TextView tvStatusSecond;

  @NonNull
  public final TextView tvStatusThird;

  /**
   * Private, so bind is the only source of instances. It stores each reference unchanged and
   * relies on bind having rejected null lookups.
   */
  private LayoutOrderDetailProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivStatusFifth,
      @NonNull ImageView ivStatusFirst, @NonNull ImageView ivStatusFourth,
      @NonNull ImageView ivStatusSecond, @NonNull ImageView ivStatusThird,
      @NonNull ProgressBar pbStatus, @NonNull TextView tvStatusFifth,
      @NonNull TextView tvStatusFirst, @NonNull TextView tvStatusFourth,
      @NonNull TextView tvStatusSecond, @NonNull TextView tvStatusThird) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivStatusFifth = ivStatusFifth;
    this.ivStatusFirst = ivStatusFirst;
    this.ivStatusFourth = ivStatusFourth;
    this.ivStatusSecond = ivStatusSecond;
    this.ivStatusThird = ivStatusThird;
    this.pbStatus = pbStatus;
    this.tvStatusFifth = tvStatusFifth;
    this.tvStatusFirst = tvStatusFirst;
    this.tvStatusFourth = tvStatusFourth;
    this.tvStatusSecond = tvStatusSecond;
    this.tvStatusThird = tvStatusThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the same as the three-argument form with
    // null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the new root rather than the parent. The parent
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_order_detail_progress_bar, parent, false);
    // A true attachToParent requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailProgressBarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup and does not change id. A root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Lookups follow the order written, so the fifth status is checked before the first. If
      // ivStatusFifth and ivStatusFirst were both absent, only ivStatusFifth would be named.
      id = R.id.ivStatusFifth;
      ImageView ivStatusFifth = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFifth == null) {
        break missingId;
      }

      id = R.id.ivStatusFirst;
      ImageView ivStatusFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFirst == null) {
        break missingId;
      }

      id = R.id.ivStatusFourth;
      ImageView ivStatusFourth = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFourth == null) {
        break missingId;
      }

      id = R.id.ivStatusSecond;
      ImageView ivStatusSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSecond == null) {
        break missingId;
      }

      id = R.id.ivStatusThird;
      ImageView ivStatusThird = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusThird == null) {
        break missingId;
      }

      id = R.id.pbStatus;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusFifth;
      TextView tvStatusFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFifth == null) {
        break missingId;
      }

      id = R.id.tvStatusFirst;
      TextView tvStatusFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFirst == null) {
        break missingId;
      }

      id = R.id.tvStatusFourth;
      TextView tvStatusFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFourth == null) {
        break missingId;
      }

      id = R.id.tvStatusSecond;
      TextView tvStatusSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSecond == null) {
        break missingId;
      }

      id = R.id.tvStatusThird;
      TextView tvStatusThird = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusThird == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the root is cast again for the
      // private rootView field.
      return new LayoutOrderDetailProgressBarBinding((ConstraintLayout) rootView, clMain,
          ivStatusFifth, ivStatusFirst, ivStatusFourth, ivStatusSecond, ivStatusThird, pbStatus,
          tvStatusFifth, tvStatusFirst, tvStatusFourth, tvStatusSecond, tvStatusThird);
    }
    // id still holds the ID of the failed lookup. getResourceName gives its package:type/entry
    // name, so the NullPointerException message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
