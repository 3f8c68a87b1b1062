/*
 * Binds the training announcement popup layout, whose root is a LinearLayout holding a subtitle, a
 * description and a button that leads to the trainings. inflate creates the tree and always
 * finishes through bind. bind finds the three children in order and either constructs the binding
 * or throws naming the first missing id. Because no child is optional, the layout must contain all
 * three ids.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

/**
 * Eğitim duyuru diyalogunun (popup) görünümü.
 *
 * Ne gösterir?
 * - Alt başlık (tvSubTitle)
 * - Açıklama metni (tvDescription)
 * - Eğitimlere gitme butonu (btnGoToTrainings)
 */
public final class DialogTrainingAnnouncementBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the ConstraintLayout roots of the other dialogs; bind casts the root to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnGoToTrainings;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Called only from bind with three non-null children.
   */
  private DialogTrainingAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnGoToTrainings, @NonNull TextView tvDescription,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnGoToTrainings = btnGoToTrainings;
    this.tvDescription = tvDescription;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without parent layout params; attach it yourself, for example
   * through a dialog's setContentView.
   */
  @NonNull
  public static DialogTrainingAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainingAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it is attached to only when attachToParent is true,
    // and then it must not be null.
    View root = inflater.inflate(R.layout.dialog_training_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainingAnnouncementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnGoToTrainings;
      DefaultButton btnGoToTrainings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToTrainings == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout here means binding a root of any other type throws
      // ClassCastException after all lookups have succeeded.
      return new DialogTrainingAnnouncementBinding((LinearLayout) rootView, btnGoToTrainings,
          tvDescription, tvSubTitle);
    }
    // Because the checks run in order, the reported id is the first absent one; if
    // btnGoToTrainings exists but tvDescription does not, the message ends in id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
