/*
 * Draws a circular indeterminate progress indicator: the animator group supplies moving segments,
 * and draw paints the gaps and each segment through the circular drawing delegate. When the system
 * animator duration scale is zero and a fallback drawable is set, visibility and drawing go to
 * that static drawable instead. The constructor sets none of the three public fields, so they must
 * be assigned before setVisible, draw or the size methods run.
 */
package ui.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

public final class CircularIndeterminateDrawable<S extends IndicatorSpec> extends BaseDrawable {
    /**
     * Must be a CircularDrawingDelegate, because draw and both intrinsic size methods cast it.
     */
    public DrawingDelegate<S> drawingDelegate;
    public AnimatorDelegate<ObjectAnimator> animatorGroup;
    public Drawable fallbackDrawable;

    public CircularIndeterminateDrawable(Context context, DrawableConfig config) {
        super(context, config);
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart, boolean animate) {
        Animator animator;
        boolean changed = super.setVisible(visible, restart, animate);
        // Visibility then belongs to the fallback, whose result replaces the value from super and
        // skips starting the animator.
        if (areAnimatorsDisabled() && fallbackDrawable != null) {
            return fallbackDrawable.setVisible(visible, restart);
        }
        if (!isRunning() && (animator = ((AnimatorHolder) animatorGroup).animator) != null) {
            animator.cancel();
        }
        // On API level 22 or lower the animation starts whenever the drawable becomes visible,
        // even without the animate flag, unless animations are off.
        if (visible && (animate || (Build.VERSION.SDK_INT <= 22 && !areAnimatorsDisabled()))) {
            animatorGroup.start();
        }
        return changed;
    }

    @Override
    public final void draw(Canvas canvas) {
        IndicatorSpec indicatorSpec = spec;
        Rect canvasBounds = new Rect();
        // Nothing is drawn when the bounds are empty, the drawable is hidden or the canvas clip is
        // empty, since getClipBounds then returns false.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(canvasBounds)) {
            return;
        }
        // With animations turned off, the static fallback drawable is drawn instead
        if (areAnimatorsDisabled() && fallbackDrawable != null) {
            fallbackDrawable.setBounds(getBounds());
            DrawableCompat.setTint(fallbackDrawable, spec.colors[0]);
            fallbackDrawable.draw(canvas);
            return;
        }

        // Paired with restore at the end so adjustCanvas transformations do not leak to the
        // caller; the early returns above come before save, keeping the pair balanced.
        canvas.save();
        Rect bounds = getBounds();
        float f = getGeneralProgress();
        boolean isShowing = showAnimator != null && showAnimator.isRunning();
        boolean isHiding = hideAnimator != null && hideAnimator.isRunning();
        drawingDelegate.adjustCanvas(canvas, bounds, f, isShowing, isHiding);
        CircularDrawingDelegate circularDrawingDelegate = (CircularDrawingDelegate) drawingDelegate;

        Paint drawPaint = paint;
        if (indicatorSpec.gapSize == 0) {
            int indicatorColor = indicatorSpec.color;
            circularDrawingDelegate.drawIndicator(canvas, drawPaint, 0.0f, 1.0f, MaterialColors.compositeARGBWithAlpha(indicatorColor, alpha), 0, 0);
        }
        else {  // Extend ends to fill gap.
            // Needs at least one segment. The wrap-around span runs from the last segment's end to
            // the first segment's start plus one full turn, e.g. an end at 0.8 and a start at 0.1
            // give 0.8 to 1.1.
            DrawingDelegate.ActiveIndicator firstIndicator = (DrawingDelegate.ActiveIndicator) animatorGroup.segments.get(0);
            DrawingDelegate.ActiveIndicator lastIndicator = (DrawingDelegate.ActiveIndicator) animatorGroup.segments.get(animatorGroup.segments.size() - 1);
            float gapStart = lastIndicator.endFraction;
            float gapEnd = firstIndicator.startFraction + 1.0f;
            int color = indicatorSpec.color;
            int gapSize = indicatorSpec.gapSize;
            circularDrawingDelegate.drawIndicator(canvas, drawPaint, gapStart, gapEnd, MaterialColors.compositeARGBWithAlpha(color, 0), gapSize, gapSize);
        }
        for (int i = 0; i < animatorGroup.segments.size(); i++) {
            DrawingDelegate.ActiveIndicator activeIndicator = (DrawingDelegate.ActiveIndicator) animatorGroup.segments.get(i);
            int activeIndicatorColor = MaterialColors.compositeARGBWithAlpha(activeIndicator.colorIndex, alpha);
            circularDrawingDelegate.drawIndicator(canvas, drawPaint, activeIndicator.startFraction, activeIndicator.endFraction, activeIndicatorColor, 0, 0);
            // From the second segment on, the span between consecutive segments is drawn with the
            // gap size at both ends.
            if (i > 0 && indicatorSpec.gapSize > 0) {
                DrawingDelegate.ActiveIndicator previousIndicator = (DrawingDelegate.ActiveIndicator) animatorGroup.segments.get(i - 1);
                float gapStart = previousIndicator.endFraction;
                float gapEnd = activeIndicator.startFraction;
                int color = MaterialColors.compositeARGBWithAlpha(indicatorSpec.color, 0);
                int gapSize = indicatorSpec.gapSize;
                circularDrawingDelegate.drawIndicator(canvas, drawPaint, gapStart, gapEnd, color, gapSize, gapSize);
            }
        }
        canvas.restore();
    }

    /**
     * Reads the global animator duration scale on each call, defaulting to 1.0; only an exact zero
     * counts as disabled, and a null config gives false.
     */
    public final boolean areAnimatorsDisabled() {
        return config != null && Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f) == 0.0f;
    }

    @Override
    public final int getIntrinsicHeight() {
        // Width and height both come from the delegate's preferred size, so the intrinsic shape is
        // square.
        CircularDrawingDelegate circularDrawingDelegate = (CircularDrawingDelegate) drawingDelegate;
        return circularDrawingDelegate.getPreferredSize();
    }

    @Override
    public final int getIntrinsicWidth() {
        CircularDrawingDelegate circularDrawingDelegate = (CircularDrawingDelegate) drawingDelegate;
        return circularDrawingDelegate.getPreferredSize();
    }
}
