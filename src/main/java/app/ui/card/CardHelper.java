/*
 * Manages a MaterialCardView's background, foreground, checked icon and padding, all derived from
 * the card's shape. The constructor builds the background shape from the card's attributes,
 * applies the corner size, and resolves the checked-icon fade interpolator and durations from the
 * theme. setShapeAppearanceModel keeps the background, content and foreground shapes in step.
 * getMaxShadowInset and shouldAddCornerPadding feed the compat padding used by wrapWithInsets,
 * updateLayerInsets and updateContentPadding. updateForeground picks a ripple layer stack for
 * clickable cards or the plain content shape otherwise, and setChecked fades the checked icon held
 * in layer 2 of that stack.
 */
package app.ui.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.animation.AnimationUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.garvatix.ceptesokcourier.R;

import java.util.WeakHashMap;

import motion.MotionResolver;

public final class CardHelper {

  /**
   * cos 45° is about 0.7071, so a rounded corner contributes an inset of about 0.293 of its size.
   */
  public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45));
  /**
   * Used in place of a null checked icon; on API levels above P this is itself null.
   */
  public static final ColorDrawable TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
      ? new ColorDrawable()
      : null;

  /**
   * Built lazily by buildForegroundLayer and reused afterwards; it stays null until a clickable
   * card needs it.
   */
  public LayerDrawable layerDrawable;

  public int boundaryInset;

  /**
   * Gravity bits read by updateLayerInsets; only END and BOTTOM change where the checked icon
   * sits.
   */
  public int strokeGravity;

  /**
   * Content padding that updateContentPadding adds on top of the corner inset.
   */
  public final Rect contentPaddingRect = new Rect();

  /**
   * When true, updateBackground leaves the card's background untouched.
   */
  public boolean isBackgroundDrawableSet = false;

  /**
   * Offset of the checked icon from the edges it is placed against in updateLayerInsets.
   */
  public int strokeInsetLayer;

  /**
   * Subtracted, together with strokeInsetLayer and the compat padding, from the width or height to
   * get the inset on the far side.
   */
  public int strokeInsetMargin;

  public final MaterialCardView materialCardView;

  public final MaterialShapeDrawable contentBackground;
  public final MaterialShapeDrawable backgroundShape;
  public MaterialShapeDrawable foregroundShapeDrawable;
  public Drawable foregroundDrawable;
  public Drawable checkedIcon;

  public final TimeInterpolator checkedInterpolator;
  public ValueAnimator checkedAnimator;
  public final int checkedFadeInDuration;
  public final int checkedFadeOutDuration;

  public boolean isDirty;
  /**
   * 0 means hidden and 1 fully shown; it persists between animations, so a reversed fade starts
   * where the last one stopped.
   */
  public float checkedAnimationProgress = 0f;

  public ColorStateList rippleColor;

  public ColorStateList checkedIconTint;

  public ShapeAppearanceModel shapeAppearanceModel;

  public ColorStateList strokeColor;

  public RippleDrawable rippleDrawable;

  public CardHelper(MaterialCardView materialCardView, AttributeSet attrs) {
    this.materialCardView = materialCardView;

    // Theme attribute and default style ids.
    backgroundShape = new MaterialShapeDrawable(materialCardView.getContext(), attrs, R.attr.materialCardViewStyle, 2131887133);

    backgroundShape.initializeElevationOverlay(materialCardView.getContext());
    backgroundShape.setShadowColor(Color.DKGRAY);

    ShapeAppearanceModel.Builder shapeAppearanceModelBuilder = backgroundShape.getShapeAppearanceModel().toBuilder();

    TypedArray attributes =
        materialCardView.getContext().obtainStyledAttributes(attrs, R.styleable.CardView, R.attr.materialCardViewStyle, 2131886377);

    // Attribute index 3 of the CardView styleable, when present, sets one size for all four
    // corners.
    if (attributes.hasValue(3)) {
      shapeAppearanceModelBuilder.setAllCornerSizes(attributes.getDimension(3, 0));
    }

    // Assigned before setShapeAppearanceModel so that call's null check passes and this shape gets
    // the model too.
    contentBackground = new MaterialShapeDrawable();

    setShapeAppearanceModel(shapeAppearanceModelBuilder.build());

    checkedInterpolator =
        MotionResolver.resolveInterpolator(
            materialCardView.getContext(),
            R.attr.motionEasingLinear,
            AnimationUtils.LINEAR_INTERPOLATOR);
    // 300 is passed as the fallback duration for both fades.
    checkedFadeInDuration =
        MotionResolver.resolveDuration(
            materialCardView.getContext(),
            R.attr.motionDurationShort2,
            300);
    checkedFadeOutDuration =
        MotionResolver.resolveDuration(
            materialCardView.getContext(),
            R.attr.motionDurationShort1,
            300);

    // Recycled only after every read from the array is done.
    attributes.recycle();
  }

  /**
   * Rounded corners give (1 - cos 45°) × size, so 10 gives about 2.93; cut corners give half the
   * size, so 10 gives 5; any other treatment gives 0.
   */
  public static float calculateCornerInset(CornerTreatment cornerTreatment, float cornerSize) {
    if (cornerTreatment instanceof RoundedCornerTreatment) {
      return (float) ((1.0 - COS_45_DEGREES) * cornerSize);
    } else if (cornerTreatment instanceof CutCornerTreatment) {
      return cornerSize / 2;
    }
    return 0f;
  }

  /**
   * The largest inset over the four corners, each measured against the background's resolved
   * corner size.
   */
  public final float getMaxShadowInset() {
    CornerTreatment firstCorner = shapeAppearanceModel.getTopLeftCorner();
    MaterialShapeDrawable background = backgroundShape;
    return Math.max(
        Math.max(
            calculateCornerInset(firstCorner, background.getTopLeftCornerResolvedSize()),
            calculateCornerInset(shapeAppearanceModel.getTopRightCorner(),
                background.getTopRightCornerResolvedSize())),
        Math.max(
            calculateCornerInset(shapeAppearanceModel.getBottomRightCorner(),
                background.getBottomRightCornerResolvedSize()),
            calculateCornerInset(shapeAppearanceModel.getBottomLeftCorner(),
                background.getBottomLeftCornerResolvedSize())));
  }

  /**
   * The ripple and its mask shape are made once; the mask starts with the current model and later
   * follows setShapeAppearanceModel.
   */
  public final LayerDrawable buildForegroundLayer() {
    if (rippleDrawable == null) {
      foregroundShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
      rippleDrawable = new RippleDrawable(rippleColor, /* content= */ null, foregroundShapeDrawable);
    }
    // Layers are ordered ripple, content, checked icon, so the checked-layer id goes on index 2,
    // the index setCheckedIcon and updateLayerInsets address.
    if (layerDrawable == null) {
      layerDrawable =
          new LayerDrawable(new Drawable[] {rippleDrawable, contentBackground, checkedIcon});
      layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
    }
    return layerDrawable;
  }

  public final CardInsetDrawable wrapWithInsets(Drawable foregroundContentDrawable) {
    // Without compat padding both paddings stay 0. Example with max elevation 4 and no corner
    // padding: vertical is ceil(6) = 6 and horizontal is 4.
    int horizontalPadding = 0;
    int verticalPadding = 0;
    if (materialCardView.getUseCompatPadding()) {
      verticalPadding =
          (int)
              Math.ceil(
                  (materialCardView.getMaxCardElevation() * 1.5f)
                      + (shouldAddCornerPadding() ? getMaxShadowInset() : 0));
      horizontalPadding =
          (int)
              Math.ceil(
                  materialCardView.getMaxCardElevation()
                      + (shouldAddCornerPadding() ? getMaxShadowInset() : 0));
    }
    CardInsetDrawable wrappedDrawable =
        new CardInsetDrawable(foregroundContentDrawable, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    return wrappedDrawable;
  }

  /**
   * Nothing happens until the layer stack exists. The padding here is twice wrapWithInsets' value
   * because both sides are removed, so elevation 4 gives vertical 12 and horizontal 8.
   */
  public final void updateLayerInsets(int width, int height) {
    if (layerDrawable != null) {
      int verticalPadding = 0;
      int horizontalPadding = 0;
      int leftOffset;
      int topOffset;
      int rightOffset;
      int bottomOffset;
      if (materialCardView.getUseCompatPadding()) {
        verticalPadding =
            (int)
                Math.ceil(
                    ((materialCardView.getMaxCardElevation() * 1.5f)
                        + (shouldAddCornerPadding() ? getMaxShadowInset() : 0))
                        * 2);
        horizontalPadding =
            (int)
                Math.ceil(
                    (materialCardView.getMaxCardElevation()
                        + (shouldAddCornerPadding() ? getMaxShadowInset() : 0))
                        * 2);
      }
      // Offset the checked icon in the parent, left direction.
      if ((strokeGravity & Gravity.END) == Gravity.END) {
        // Example with END, width 100, strokeInsetLayer 8, strokeInsetMargin 24 and no padding:
        // left is 68, and right below becomes 8.
        leftOffset = width - strokeInsetLayer - strokeInsetMargin - horizontalPadding;
      } else {
        leftOffset = strokeInsetLayer;
      }
      // Offset the checked icon in the parent, bottom direction.
      if ((strokeGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        bottomOffset = strokeInsetLayer;
      } else {
        bottomOffset = height - strokeInsetLayer - strokeInsetMargin - verticalPadding;
      }

      // Offset the checked icon in the parent, right direction.
      if ((strokeGravity & Gravity.END) == Gravity.END) {
        rightOffset = strokeInsetLayer;
      } else {
        rightOffset = width - strokeInsetLayer - strokeInsetMargin - horizontalPadding;
      }
      // Offset the checked icon in the parent, top direction.
      if ((strokeGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
        topOffset = height - strokeInsetLayer - strokeInsetMargin - verticalPadding;
      } else {
        topOffset = strokeInsetLayer;
      }
      // In RTL the left and right results are swapped before being applied.
      int startOffset;
      int endOffset;
      if (materialCardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
        startOffset = rightOffset;
        endOffset = leftOffset;
      } else {
        startOffset = leftOffset;
        endOffset = rightOffset;
      }
      layerDrawable.setLayerInset(2, startOffset, topOffset, endOffset, bottomOffset);
    }
  }

  /**
   * Does nothing without a checked icon. An animated fade starts from the current progress and its
   * duration scales with the distance left: checking at progress 0.4 with a 300 ms fade-in takes
   * 180 ms.
   */
  public final void setChecked(boolean checked, boolean animate) {
    final Drawable checkedIcon = this.checkedIcon;
    if (checkedIcon != null) {
      if (animate) {
        float end = checked ? 1f : 0f;
        float remainingProgress = checked ? (1f - checkedAnimationProgress) : checkedAnimationProgress;

        // Cancelling first stops the old animator's listener from overwriting the progress.
        if (checkedAnimator != null) {
          checkedAnimator.cancel();
          checkedAnimator = null;
        }

        checkedAnimator = ValueAnimator.ofFloat(checkedAnimationProgress, end);
        checkedAnimator.addUpdateListener(
            (ValueAnimator valueAnimator) -> {
              checkedAnimationProgress = (float) valueAnimator.getAnimatedValue();
              // Alpha follows progress, so 0.5 gives 127.
              checkedIcon.setAlpha((int) (255 * checkedAnimationProgress));
            });
        checkedAnimator.setInterpolator(checkedInterpolator);
        checkedAnimator.setDuration((long) ((checked ? checkedFadeInDuration : checkedFadeOutDuration) * remainingProgress));
        checkedAnimator.start();
      } else {
        checkedIcon.setAlpha((checked ? 255 : 0));
        checkedAnimationProgress = checked ? 1f : 0f;
      }
    }
  }

  public final void setCheckedIcon(Drawable checkedIcon) {
    if (checkedIcon != null) {
      // mutate keeps the tint from reaching other drawables that share this one's constant state.
      this.checkedIcon = DrawableCompat.wrap(checkedIcon).mutate();
      DrawableCompat.setTintList(this.checkedIcon, this.checkedIconTint);
      // Alpha jumps straight to the card's current checked state, without animation.
      setChecked(materialCardView.isChecked(), false);
    } else {
      this.checkedIcon = TRANSPARENT_DRAWABLE;
    }

    // The checked layer is replaced only if the stack has already been built.
    LayerDrawable l = this.layerDrawable;
    if (l != null) {
      l.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
    }
  }

  public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
    this.shapeAppearanceModel = shapeAppearanceModel;

    backgroundShape.setShapeAppearanceModel(shapeAppearanceModel);
    // The compat shadow is drawn through a bitmap only for shapes that are not rounded rectangles.
    backgroundShape.setShadowBitmapDrawingEnable(!(backgroundShape.isRoundRect()));

    if (contentBackground != null) {
      contentBackground.setShapeAppearanceModel(shapeAppearanceModel);
    }
    if (foregroundShapeDrawable != null) {
      foregroundShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * Decides whether wrapWithInsets, updateLayerInsets and updateContentPadding add
   * getMaxShadowInset to their padding.
   */
  public final boolean shouldAddCornerPadding() {
    return materialCardView.getPreventCornerOverlap()
        && backgroundShape.isRoundRect()
        && materialCardView.getUseCompatPadding();
  }

  public final boolean isClickableCard() {
    // A card that is not clickable itself still counts as clickable when the first ancestor that
    // does not duplicate parent state is clickable.
    if (materialCardView.isClickable()) {
      return true;
    }
    // Walk up the ancestors while the view duplicates its parent's state.
    View parent = materialCardView;
    while (parent.isDuplicateParentStateEnabled() && parent.getParent() instanceof View) {
      parent = (View) parent.getParent();
    }
    return parent.isClickable();
  }

  public final void updateForeground() {
    Drawable previousForeground = foregroundDrawable;
    foregroundDrawable = isClickableCard() ? buildForegroundLayer() : contentBackground;
    // Only a changed drawable is reinstalled; on API 23 and up an existing InsetDrawable
    // foreground is reused by swapping its inner drawable.
    if (previousForeground != foregroundDrawable) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
          && materialCardView.getForeground() instanceof InsetDrawable) {
        ((InsetDrawable) materialCardView.getForeground()).setDrawable(foregroundDrawable);
      } else {
        materialCardView.setForeground(wrapWithInsets(foregroundDrawable));
      }
    }
  }

  public final void updateContentPadding() {
    // Example with preventCornerOverlap, compat padding, rounded 10 px corners and radius 10: 2.93
    // - 2.93 gives 0. Without compat padding and with cut 10 px corners, the inset is 5.
    final int inset =
        (int)
            ((((materialCardView.getPreventCornerOverlap() && !backgroundShape.isRoundRect()) ||
                shouldAddCornerPadding())
                ? getMaxShadowInset()
                : 0)
            - (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding()
                ? (float) ((1 - COS_45_DEGREES) * materialCardView.getRadius())
                : 0));
    final int leftInset = inset + contentPaddingRect.left;
    final int topInset = inset + contentPaddingRect.top;
    final int rightInset = inset + contentPaddingRect.right;
    final int bottomInset = inset + contentPaddingRect.bottom;
    materialCardView.setContentPadding(leftInset, topInset, rightInset, bottomInset);
  }

  public final void updateBackground() {
    // Once isBackgroundDrawableSet is true the background is kept, but the foreground below is
    // still rewrapped.
    if (!isBackgroundDrawableSet) {
      materialCardView.setBackground(wrapWithInsets(backgroundShape));
    }
    materialCardView.setForeground(wrapWithInsets(foregroundDrawable));
  }
}
