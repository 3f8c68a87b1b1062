// Stands in for material's tab indicator interpolator base (TabIndicatorInterpolator, package
// private in the served material 1.4.0), under the name the tab indicator animators extend.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class a_2 {

    /**
     * Indicator bounds for a tab: its content when the indicator fits the content, else the whole
     * tab.
     */
    public static RectF a(TabLayout tabLayout, View tab) {
        return TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, tab);
    }

    /**
     * Sets the indicator's bounds (and alpha) for fraction f of the way from startView to endView.
     */
    public abstract void b(TabLayout tabLayout, View startView, View endView, float f, Drawable drawable);
}
