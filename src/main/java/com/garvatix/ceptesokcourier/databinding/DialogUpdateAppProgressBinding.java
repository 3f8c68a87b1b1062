/*
 * Binds the update-progress dialog, whose ConstraintLayout root contains a single ProgressBar.
 * inflate creates the tree from dialog_update_app_progress and passes it to bind. With only one
 * required child, bind checks it directly and throws when it is missing, without the labeled break
 * block.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

/**
 * Uygulama güncelleme ilerleme diyalogunun görünümü.
 *
 * Ne gösterir?
 * - Güncelleme ilerlemesini gösteren ProgressBar
 */
public final class DialogUpdateAppProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** Güncelleme ilerleme göstergesi. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this constructor, and it passes a ProgressBar it has already found.
   */
  private DialogUpdateAppProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_app_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppProgressBinding bind(@NonNull View rootView) {
    // A single lookup needs no break block; the null check below throws immediately, naming
    // id/progressBar.
    int id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast follows the lookup, so a root that is not a ConstraintLayout fails after
    // progressBar has been found.
    return new DialogUpdateAppProgressBinding((ConstraintLayout) rootView, progressBar);
  }
}
