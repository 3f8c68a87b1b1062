/*
 * Tests the side-sheet strategies through a SideSheetBehavior attached to a 300 px view in a 1000
 * x 500 CoordinatorLayout. Layout makes the behavior pick a strategy for the sheet's edge, exposed
 * as behavior.q, which the tests query for offsets, progress, hide settling and fling speed. They
 * also run the hide click action on a left sheet and step a margin animator by hand.
 */
package ui.sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Side-sheet geometry, hide action and margin animator on a laid-out 1000 px coordinator. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideSheetStrategyTest {
    /**
     * A new behavior per test instance; layOut attaches it through the layout params so the
     * coordinator drives it.
     */
    private final SideSheetBehavior<View> behavior = new SideSheetBehavior<>();
    private View sheet;

    // A 300 px sheet on the given edge of a 1000 x 500 coordinator, measured and laid out.
    private void layOut(int gravity) {
        CoordinatorLayout parent = new CoordinatorLayout(RuntimeEnvironment.getApplication());
        sheet = new View(parent.getContext());
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(300, 500);
        params.gravity = gravity;
        params.setBehavior(behavior);
        parent.addView(sheet, params);
        // Measuring and laying out runs the behavior's layout pass, which sets the strategy and
        // places the sheet.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 500);
    }

    @Test
    public void rightSheetGeometryFollowsTheLayout() {
        layOut(Gravity.END);
        SideSheetStrategy strategy = behavior.q;
        assertTrue(strategy instanceof RightSideStrategy);
        // 1000 minus the 300 px width gives 700, the left edge of the shown right sheet.
        assertEquals(700, strategy.getMaxOffset());
        assertEquals(700, sheet.getLeft());
        // 850 lies halfway between shown (700) and hidden (1000), giving 0.5.
        assertEquals(0.5f, strategy.getProgress(850), 1e-6f);
        // Moves the left edge to 851, just past halfway toward hidden.
        sheet.offsetLeftAndRight(151);
        assertTrue(strategy.shouldSettleHidden(sheet));
        assertTrue(strategy.isFlingFast(600, 100));
        assertFalse(strategy.isFlingFast(500, 0));
    }

    @Test
    public void hideActionSettlesTheLeftSheetOffScreen() {
        layOut(Gravity.START);
        // -150 is halfway between the shown left edge 0 and the hidden one at -300, giving 0.5.
        assertEquals(0.5f, behavior.q.getProgress(-150), 1e-6f);
        assertEquals(0, sheet.getLeft());
        assertTrue(new HideClickListener(behavior, SideSheetBehavior.STATE_HIDDEN).perform(sheet));
        // A left edge of -300 puts the 300 px sheet fully off the left side as soon as perform
        // returns.
        assertEquals(-300, sheet.getLeft());
    }

    @Test
    public void marginAnimatorLerpsTheEdgeMarginToZero() {
        layOut(Gravity.END);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) sheet.getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator makes the animator linear, so the fraction and the animated value
        // are equal.
        animator.setInterpolator(null);
        animator.addUpdateListener(new MarginAnimationListener(behavior, params, 40, sheet));
        // Setting the fraction fires the update listener; 40 × (1 − 0.25) = 30 goes into the right
        // margin of this END sheet.
        animator.setCurrentFraction(0.25f);
        assertEquals(30, params.rightMargin);
        // The listener requested layout so that the new margin takes effect.
        assertTrue(sheet.isLayoutRequested());
    }
}
