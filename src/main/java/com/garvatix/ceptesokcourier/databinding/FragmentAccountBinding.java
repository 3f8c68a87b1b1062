/*
 * Binds the account screen layout: name, store, plate and number values with their title labels,
 * an info text, a start-working button, an edit-vehicle icon, a shadow view and the containers
 * around them. inflate creates the fragment_account tree, and bind resolves each of the fourteen
 * id-based children in a fixed order. The first missing id ends the search with an exception. The
 * root ConstraintLayout is also stored in clMain, so the binding never looks clMain up by id. All
 * fields are final and set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.view.widget.DefaultButton;

import androidx.viewbinding.ViewBinding;

/**
 * Hesap ekranının ViewBinding sınıfı.
 *
 * Ekranda gösterilen bilgiler:
 * - Ad (tvName)
 * - Mağaza (tvStore)
 * - Plaka (tvPlate)
 * - Numara (tvNumber)
 * - Bilgi yazısı (tvInfo)
 * - Çalışmaya başlama butonu (btnStartWorking)
 * - Araç düzenleme ikonu (ivEditVehicle)
 */
public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Root returned by getRoot, the same object as clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton btnStartWorking;

  /**
   * Container found by id, separate from the root; bind resolves it second.
   */
  @NonNull
  public final ConstraintLayout clCourierInformation;

  @NonNull
  public final ConstraintLayout clMain;

  /** Araç bilgilerini düzenlemek için ikon. */
  @NonNull
  public final ImageView ivEditVehicle;

  /**
   * Found as a ConstraintLayout, so the layout must declare this id on a ConstraintLayout or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llDistanceInfo;

  /**
   * Typed as a plain View, so no widget-specific behavior is available through this field.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberTitle;

  /** Araç plakası bilgisi. */
  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPlateTitle;

  /** Mağaza bilgisi. */
  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Parameters follow the order of the new call in bind; because many are TextViews, swapping two
   * of them still compiles, so keep the orders matched.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnStartWorking,
      @NonNull ConstraintLayout clCourierInformation, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivEditVehicle, @NonNull ConstraintLayout llDistanceInfo,
      @NonNull View shadow, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvNumberTitle, @NonNull TextView tvPlate,
      @NonNull TextView tvPlateTitle, @NonNull TextView tvStore,
      @NonNull TextView tvStoreTitle) {
    this.rootView = rootView;
    this.btnStartWorking = btnStartWorking;
    this.clCourierInformation = clCourierInformation;
    this.clMain = clMain;
    this.ivEditVehicle = ivEditVehicle;
    this.llDistanceInfo = llDistanceInfo;
    this.shadow = shadow;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPlate = tvPlate;
    this.tvPlateTitle = tvPlateTitle;
    this.tvStore = tvStore;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A fragment usually calls the three-argument overload with its container and false instead of
   * this one.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attachment under this method's control; when attachToParent is
    // true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnStartWorking;
      DefaultButton btnStartWorking = ViewBindings.findChildViewById(rootView, id);
      if (btnStartWorking == null) {
        break missingId;
      }

      id = R.id.clCourierInformation;
      ConstraintLayout clCourierInformation = ViewBindings.findChildViewById(rootView, id);
      if (clCourierInformation == null) {
        break missingId;
      }

      // No lookup is made here because clMain is the root, and a root of another type throws
      // ClassCastException.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.ivEditVehicle;
      ImageView ivEditVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditVehicle == null) {
        break missingId;
      }

      id = R.id.llDistanceInfo;
      ConstraintLayout llDistanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDistanceInfo == null) {
        break missingId;
      }

      // An id lookup typed as View accepts any widget, so this step fails only when the id is
      // absent.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberTitle;
      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTitle == null) {
        break missingId;
      }

      id = R.id.tvPlate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tvPlateTitle;
      TextView tvPlateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateTitle == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvStoreTitle;
      TextView tvStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // Each argument is a local already checked against null, so only the casts of rootView can
      // still fail at this point.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnStartWorking,
          clCourierInformation, clMain, ivEditVehicle, llDistanceInfo, shadow, tvInfo, tvName,
          tvNumber, tvNumberTitle, tvPlate, tvPlateTitle, tvStore, tvStoreTitle);
    }
    // id holds the value assigned just before the failing break; if tvPlate is missing while the
    // earlier views exist, the message ends in id/tvPlate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
