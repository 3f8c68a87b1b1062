/*
 * Gives typed access to the store selector dialog: two store spinners, a title, and approve and
 * cancel buttons inside a footer. inflate creates the view tree from the dialog_store_selector
 * layout and hands it to bind. bind looks up each required child in declaration order, stops at
 * the first one that is absent, and throws with that id's resource name. Only bind calls the
 * private constructor, so every public field holds a view that was found. clMain and the root are
 * the same ConstraintLayout.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

/**
 * Mağaza seçim diyalogunun görünümü.
 *
 * İçindekiler:
 * - İki tane mağaza seçme listesi (Spinner)
 * - Onay ve iptal butonları
 */
public final class DialogStoreSelectorBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also assigns this object to clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnApprove;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clMain;

  /** Gelen mağaza seçim listesi. */
  @NonNull
  public final Spinner spInComingStore;

  /** Giden mağaza seçim listesi. */
  @NonNull
  public final Spinner spOutGoingStore;

  @NonNull
  public final TextView tvTitle;

  private DialogStoreSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnApprove, @NonNull DefaultButton btnCancel,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clMain,
      @NonNull Spinner spInComingStore, @NonNull Spinner spOutGoingStore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.clFooter = clFooter;
    this.clMain = clMain;
    this.spInComingStore = spInComingStore;
    this.spOutGoingStore = spOutGoingStore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no container params are applied and nothing is
   * attached.
   */
  @NonNull
  public static DialogStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater; passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_store_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStoreSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnApprove;
      DefaultButton btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.clFooter;
      ConstraintLayout clFooter = ViewBindings.findChildViewById(rootView, id);
      if (clFooter == null) {
        break missingId;
      }

      // clMain uses no lookup because it is the root; the cast requires the layout root to be a
      // ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.spInComingStore;
      Spinner spInComingStore = ViewBindings.findChildViewById(rootView, id);
      if (spInComingStore == null) {
        break missingId;
      }

      id = R.id.spOutGoingStore;
      Spinner spOutGoingStore = ViewBindings.findChildViewById(rootView, id);
      if (spOutGoingStore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast is repeated for the rootView field, which is why getRoot and clMain return
      // one object.
      return new DialogStoreSelectorBinding((ConstraintLayout) rootView, btnApprove, btnCancel,
          clFooter, clMain, spInComingStore, spOutGoingStore, tvTitle);
    }
    // id is the last value assigned before the break; for example, if spOutGoingStore is absent,
    // the message ends in id/spOutGoingStore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
