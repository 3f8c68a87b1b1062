package ui.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * One segment that turns once per cycle while it grows to three quarters of the circle and
 * shrinks back, taking the next colour each cycle.
 */
public class AnimatorHolder extends AnimatorDelegate<ObjectAnimator> {
    // One cycle, in milliseconds.
    private static final int CYCLE_DURATION = 1333;

    /**
     * Lets ObjectAnimator drive fraction through setFraction, so every frame updates the segment
     * and redraws.
     */
    private static final Property<AnimatorHolder, Float> FRACTION =
            new Property<AnimatorHolder, Float>(Float.class, "fraction") {
                @Override
                public Float get(AnimatorHolder holder) {
                    return holder.fraction;
                }

                @Override
                public void set(AnimatorHolder holder, Float value) {
                    holder.setFraction(value);
                }
            };

    public ObjectAnimator animator;
    private final Drawable drawable;
    private final int[] colors;
    private float fraction;
    private int cycle;

    public AnimatorHolder(Drawable drawable, int[] colors) {
        this.drawable = drawable;
        this.colors = colors;
        segments.add(new DrawingDelegate.ActiveIndicator());
        // Sets the first span before any draw. fraction is still 0, so cycle stays 0.
        setFraction(0f);
    }

    @Override
    public void start() {
        // The animator is built once, and later starts reuse it.
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, FRACTION, 0f, 1f);
            animator.setDuration(CYCLE_DURATION);
            // A null interpolator gives linear timing, so fraction grows evenly across the cycle.
            animator.setInterpolator(null);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    private void setFraction(float fraction) {
        // A drop in fraction means the animator wrapped from 1 back to 0. That starts a new cycle
        // with the next colour.
        if (fraction < this.fraction) {
            cycle++;
        }
        this.fraction = fraction;
        DrawingDelegate.ActiveIndicator segment = segments.get(0);
        // The tail follows the turn; the head runs ahead of it by up to 3/4 at mid-cycle.
        segment.startFraction = fraction;
        // At 0.5 the end is 0.5 + 0.05 + 0.7 = 1.25, a span of 0.75 turn. At 0 and at 1 the span
        // is only 0.05.
        segment.endFraction = fraction + 0.05f + 1.4f * Math.min(fraction, 1f - fraction);
        // colors must not be empty, because % 0 throws. The colour value itself is stored, taken
        // from colors in turn.
        segment.colorIndex = colors[cycle % colors.length];
        drawable.invalidateSelf();
    }
}
