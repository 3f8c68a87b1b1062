/*
 * Binds the problem-report layout, rooted at a NestedScrollView that is also exposed as nsvMain.
 * bind looks up five children by id: btnSave, etCourierNote, ivSave, recyclerView and tvSave. It
 * returns the instance only when all five are found. Every inflate call inflates
 * R.layout.fragment_problem_statement and ends in bind. Fields are set once in the private
 * constructor, so a caller holds either a complete binding or an exception.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultConstraintLayoutButton;
import com.garvatix.ceptesokcourier.view.widget.DefaultEditText;

import androidx.viewbinding.ViewBinding;

/**
 * 問題回報
 */
public final class FragmentProblemStatementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * 儲存按鈕
   */
  @NonNull
  public final DefaultConstraintLayoutButton btnSave;

  /**
   * 騎手備註的編輯框
   */
  @NonNull
  public final DefaultEditText etCourierNote;

  @NonNull
  public final ImageView ivSave;

  /**
   * Same object as rootView and getRoot: bind assigns it by casting the root, not by id lookup.
   */
  @NonNull
  public final NestedScrollView nsvMain;

  /**
   * 問題列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSave;

  private FragmentProblemStatementBinding(@NonNull NestedScrollView rootView,
      @NonNull DefaultConstraintLayoutButton btnSave, @NonNull DefaultEditText etCourierNote,
      @NonNull ImageView ivSave, @NonNull NestedScrollView nsvMain,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCourierNote = etCourierNote;
    this.ivSave = ivSave;
    this.nsvMain = nsvMain;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProblemStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProblemStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. Attaching, when requested, is done by addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_problem_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProblemStatementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btnSave, etCourierNote, ivSave, recyclerView, tvSave. The first null ends the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.btnSave;
      DefaultConstraintLayoutButton btnSave = (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etCourierNote;
      DefaultEditText etCourierNote = (DefaultEditText) ViewBindings.findChildViewById(rootView, id);
      if (etCourierNote == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      // This sits between lookups but assigns no id, so id still holds R.id.ivSave. A root that is
      // not a NestedScrollView throws ClassCastException here, before recyclerView and tvSave are
      // checked.
      NestedScrollView nsvMain = (NestedScrollView) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new FragmentProblemStatementBinding((NestedScrollView) rootView, btnSave, etCourierNote,
          ivSave, nsvMain, recyclerView, tvSave);
    }
    // For example, if only tvSave is missing, the message ends with
    // com.garvatix.ceptesokcourier:id/tvSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
