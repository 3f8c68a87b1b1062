package ui.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A progress drawable that grows in when shown and shrinks out when hidden.
 */
public abstract class BaseDrawable extends Drawable {
    // Length of the grow and shrink animations, in milliseconds.
    private static final int GROW_DURATION = 500;

    public IndicatorSpec spec;
    public final Context context;
    public final DrawableConfig config;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setAlpha only stores the value; the paint's alpha is not changed here.
     */
    public int alpha = 255;
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);
    /**
     * Starts at 1, so a drawable shown without animation is drawn fully grown.
     */
    private float growFraction = 1f;

    public BaseDrawable(Context context, DrawableConfig config) {
        this.context = context;
        this.config = config;
        // Both animators write the same growFraction, so setVisible cancels one before starting
        // the other.
        for (ValueAnimator animator : new ValueAnimator[] {showAnimator, hideAnimator}) {
            animator.setDuration(GROW_DURATION);
            animator.addUpdateListener(a -> {
                growFraction = (float) a.getAnimatedValue();
                invalidateSelf();
            });
        }
        // The drawable is hidden only once it has shrunk out, not when the shrinking is cancelled.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (growFraction == 0f) {
                    // This calls super because this.setVisible would start hideAnimator again.
                    BaseDrawable.super.setVisible(false, false);
                }
            }
        });
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return setVisible(visible, restart, true);
    }

    /**
     * Without animate the visibility changes at once; with it the drawable grows in or shrinks
     * out first. Returns whether the visibility changes.
     */
    public boolean setVisible(boolean visible, boolean restart, boolean animate) {
        (visible ? hideAnimator : showAnimator).cancel();
        // Without animation the drawable is fully grown at once.
        if (!animate) {
            growFraction = 1f;
            return super.setVisible(visible, restart);
        }
        // Showing makes the drawable visible at once so the grow-in gets drawn. Hiding leaves it
        // visible until the shrink ends and reports whether it was visible.
        boolean changed = visible ? super.setVisible(true, restart) : isVisible();
        (visible ? showAnimator : hideAnimator).start();
        return changed;
    }

    /**
     * 1 when fully shown; runs 0..1 while growing in and 1..0 while shrinking out.
     */
    public float getGeneralProgress() {
        return growFraction;
    }

    public boolean isRunning() {
        return showAnimator.isRunning() || hideAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT because the arcs leave most pixels clear and alpha can be below 255.
        return PixelFormat.TRANSLUCENT;
    }
}
