/*
 * Binds the fragment_not_delivered_reasons layout, a NestedScrollView root containing a
 * DefaultConstraintLayoutButton, a DefaultEditText, an ImageView, a RecyclerView and a TextView.
 * inflate builds the tree and delegates to bind, which looks up five children by id in field order
 * and throws a NullPointerException naming the first one absent. The nsvMain field is not looked
 * up but is the root itself, so nsvMain and getRoot return the same object.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultConstraintLayoutButton;
import com.garvatix.ceptesokcourier.view.widget.DefaultEditText;

import androidx.viewbinding.ViewBinding;

public final class FragmentNotDeliveredReasonsBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final DefaultConstraintLayoutButton btnSave;

  public final DefaultEditText etCourierNote;

  public final ImageView ivSave;

  /**
   * Set from the root in bind rather than found by id, so it is never null in a built binding.
   */
  public final NestedScrollView nsvMain;

  public final RecyclerView recyclerView;

  public final TextView tvSave;

  private FragmentNotDeliveredReasonsBinding(NestedScrollView rootView,
      DefaultConstraintLayoutButton btnSave, DefaultEditText etCourierNote, ImageView ivSave,
      NestedScrollView nsvMain, RecyclerView recyclerView, TextView tvSave) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etCourierNote = etCourierNote;
    this.ivSave = ivSave;
    this.nsvMain = nsvMain;
    this.recyclerView = recyclerView;
    this.tvSave = tvSave;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentNotDeliveredReasonsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentNotDeliveredReasonsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind casts; attaching
    // is done below.
    View root = inflater.inflate(R.layout.fragment_not_delivered_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotDeliveredReasonsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so with btnSave and etCourierNote present and ivSave absent,
      // the break leaves id equal to R.id.ivSave.
      id = R.id.btnSave;
      DefaultConstraintLayoutButton btnSave =
          (DefaultConstraintLayoutButton) ViewBindings.findChildViewById(rootView, id);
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

      // findChildViewById never matches rootView itself, so the root is cast directly. This runs
      // after three lookups succeeded and throws ClassCastException if the root is not a
      // NestedScrollView.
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

      // rootView is passed twice, as the root and as nsvMain.
      return new FragmentNotDeliveredReasonsBinding((NestedScrollView) rootView, btnSave,
          etCourierNote, ivSave, nsvMain, recyclerView, tvSave);
    }
    // Resolves the failing id to a full name, for example
    // "com.garvatix.ceptesokcourier:id/tvSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
