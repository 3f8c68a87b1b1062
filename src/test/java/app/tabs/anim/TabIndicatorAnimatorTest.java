/*
 * Checks how the fade and stretch animators place a tab indicator drawable between a start tab
 * spanning x 0..100 and an end tab spanning 100..200. Each test reads back the drawable's alpha
 * and bounds after a call that carries a fraction of the way across.
 */
package app.tabs.anim;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.garvatix.ceptesokcourier.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The indicator between two laid-out 100 px tabs, part of the way across. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabIndicatorAnimatorTest {
    private final TabLayout tabs = new TabLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final View start = tab(0);
    private final View end = tab(100);
    private final Drawable indicator = new GradientDrawable();

    private View tab(int left) {
        View tab = new View(tabs.getContext());
        // Layout fixes each tab's left and right, the span the indicator's bounds are checked
        // against.
        tab.layout(left, 0, left + 100, 48);
        return tab;
    }

    @Test
    public void fadeDimsTheStartTabInTheFirstHalf() {
        indicator.setBounds(0, 44, 0, 48);
        new TabIndicatorFadeAnimator().b(tabs, start, end, 0.25f, indicator);
        // 0.25 is still in the first half, so the indicator stays on the start tab's 0..100 span
        // while its alpha is 127 of 255.
        assertEquals(127, indicator.getAlpha());
        assertEquals(new Rect(0, 44, 100, 48), indicator.getBounds());
        new TabIndicatorFadeAnimator().b(tabs, start, end, 0.75f, indicator);
        assertEquals(new Rect(100, 44, 200, 48), indicator.getBounds());
    }

    @Test
    public void stretchLeadsWithTheRightEdgeMovingRight() {
        indicator.setBounds(0, 44, 100, 48);
        new TabIndicatorStretchAnimator().b(tabs, start, end, 0.5f, indicator);
        // At 0.5 the right edge has moved 71 of its 100 px and the left edge only 29, so the
        // indicator spans 142 px across both tabs.
        assertEquals(new Rect(29, 44, 171, 48), indicator.getBounds());
    }
}
