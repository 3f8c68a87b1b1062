/*
 * Tab indicator animator that moves the indicator's left and right edges from the start view's
 * bounds to the end view's bounds at different rates. The drawable's top and bottom stay as they
 * were.
 */
package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorStretchAnimator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float f, Drawable drawable) {
        float rightFraction;
        float leftFraction;
        RectF startBounds = com.google.android.material.tabs.a_2.a(tabLayout, startView);
        RectF endBounds = com.google.android.material.tabs.a_2.a(tabLayout, endView);
        // The leading edge moves ahead of the trailing edge, which stretches the indicator.
        if (startBounds.left < endBounds.left) {
            // For a rightward move the right edge follows sin and the left follows 1 minus cos of
            // f times pi over 2. At f 0.5 these are about 0.707 and 0.293, and both are 0 at f 0
            // and 1 at f 1.
            double angle = (f * 3.141592653589793d) / 2.0d;
            float cos = (float) (1.0d - Math.cos(angle));
            rightFraction = (float) Math.sin(angle);
            leftFraction = cos;
        } else {
            double angle = (f * 3.141592653589793d) / 2.0d;
            float sin = (float) Math.sin(angle);
            rightFraction = (float) (1.0d - Math.cos(angle));
            leftFraction = sin;
        }
        drawable.setBounds(animation.Interpolation.lerp(leftFraction, (int) startBounds.left, (int) endBounds.left), drawable.getBounds().top, animation.Interpolation.lerp(rightFraction, (int) startBounds.right, (int) endBounds.right), drawable.getBounds().bottom);
    }
}
