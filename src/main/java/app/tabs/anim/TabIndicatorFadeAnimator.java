/*
 * Tab indicator animator driven by offset f from 0 to 1. For f below 0.5 it places the indicator
 * over the start view, and from 0.5 over the end view. In both halves it sets the indicator's
 * alpha.
 */
package app.tabs.anim;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorFadeAnimator extends com.google.android.material.tabs.a_2 {
    @Override
    public final void b(TabLayout tabLayout, View startView, View endView, float f, Drawable drawable) {
        float alpha;
        RectF bounds = com.google.android.material.tabs.a_2.a(tabLayout, f < 0.5f ? startView : endView);
        if (f < 0.5f) {
            // Below 0.5 the lerpRange arguments are 1 to 0 over 0 to 0.5; otherwise 0 to 1 over
            // 0.5 to 1.
            alpha = animation.Interpolation.lerpRange(1.0f, 0.0f, 0.0f, 0.5f, f);
        } else {
            alpha = animation.Interpolation.lerpRange(0.0f, 1.0f, 0.5f, 1.0f, f);
        }
        drawable.setBounds((int) bounds.left, drawable.getBounds().top, (int) bounds.right, drawable.getBounds().bottom);
        // The alpha is scaled by 255 and truncated, so 0.5 gives 127.
        drawable.setAlpha((int) (255.0f * alpha));
    }
}
