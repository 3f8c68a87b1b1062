/*
 * Animator update listener that moves one side sheet margin from startMargin toward zero as the
 * animation runs. It writes each value through setMargin on the behavior's q field and requests
 * layout on the view after every frame.
 */
package ui.sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import animation.Interpolation;

public final class MarginAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final SideSheetBehavior sheetBehavior;
    public final ViewGroup.MarginLayoutParams params;

    public final int startMargin;

    public final View view;

    public MarginAnimationListener(SideSheetBehavior sideBehavior,
                            ViewGroup.MarginLayoutParams layoutParams,
                            int i,
                            View view_1)
    {
        sheetBehavior=sideBehavior;
        params=layoutParams;
        startMargin=i;
        view=view_1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The margin follows the animated fraction, so it reaches the end value exactly when the
        // fraction reaches 1.
        sheetBehavior.q.setMargin(params,Interpolation.lerp(valueAnimator.getAnimatedFraction(),startMargin,0));
        view.requestLayout();
    }
}
