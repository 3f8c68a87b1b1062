/*
 * Binds the barcode scanner screen: a CameraX PreviewView for the camera feed, four shadow views
 * around it, a scan box, and a header card with a title. inflate loads fragment_barcode_scanner
 * and passes the root to bind. bind looks up the eight children in alphabetical field order and
 * constructs the binding only when all of them are present; otherwise it throws naming the first
 * missing id. The root must be a ConstraintLayout.
 */
package com.garvatix.ceptesokcourier.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvatix.ceptesokcourier.R;

import androidx.viewbinding.ViewBinding;

/**
 * Barkod tarama ekranının görünümü.
 *
 * Ne gösterir?
 * - Kamera önizlemesi (previewView)
 * - Kenarlardaki gölge alanları (shadowTop, shadowBottom, shadowLeft, shadowRight)
 * - Tarama kutusu (imgQrBox)
 * - Üst başlık kartı (cvHeader) ve metin (tvTitle)
 */
public final class FragmentBarcodeScannerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike several other screens, this binding has no clMain alias for
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CardView from androidx.cardview, resolved first by bind.
   */
  @NonNull
  public final CardView cvHeader;

  /** Tarama kutusu. */
  @NonNull
  public final View imgQrBox;

  /** Kamera önizleme yüzeyi. */
  @NonNull
  public final PreviewView previewView;

  /**
   * The four shadow fields are plain Views, so bind checks only that each id exists, not its
   * widget type.
   */
  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowLeft;

  @NonNull
  public final View shadowRight;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters match the argument order in bind's new call; the five View-typed ones can be
   * swapped without a compile error, so keep both orders in step.
   */
  private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvHeader, @NonNull View imgQrBox, @NonNull PreviewView previewView,
      @NonNull View shadowBottom, @NonNull View shadowLeft, @NonNull View shadowRight,
      @NonNull View shadowTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.imgQrBox = imgQrBox;
    this.previewView = previewView;
    this.shadowBottom = shadowBottom;
    this.shadowLeft = shadowLeft;
    this.shadowRight = shadowRight;
    this.shadowTop = shadowTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent layout params.
   */
  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below only when attachToParent is true, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.cvHeader;
      // The lookup order here decides which id is reported when several are missing; cvHeader is
      // checked first.
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.imgQrBox;
      // imgQrBox is typed as View, so any widget with this id passes.
      View imgQrBox = ViewBindings.findChildViewById(rootView, id);
      if (imgQrBox == null) {
        break missingId;
      }

      id = R.id.previewView;
      // The layout must declare this id on a CameraX PreviewView, or the assignment to this type
      // fails with ClassCastException.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.shadowBottom;
      View shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }

      id = R.id.shadowLeft;
      View shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }

      id = R.id.shadowRight;
      View shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }

      id = R.id.shadowTop;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after all eight lookups, so a missing child is reported before a wrong
      // root type.
      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, cvHeader, imgQrBox,
          previewView, shadowBottom, shadowLeft, shadowRight, shadowTop, tvTitle);
    }
    // For example, a layout without shadowLeft but with cvHeader, imgQrBox, previewView and
    // shadowBottom produces a message ending in id/shadowLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
