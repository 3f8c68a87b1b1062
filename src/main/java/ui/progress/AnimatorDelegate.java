package ui.progress;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the animator of type T that moves the segments.
 */
public abstract class AnimatorDelegate<T extends Animator> {
    // The moving segments, drawn in list order.
    public final List<DrawingDelegate.ActiveIndicator> segments = new ArrayList<>();

    /**
     * Starts the animation, or starts it again.
     */
    public abstract void start();
}
