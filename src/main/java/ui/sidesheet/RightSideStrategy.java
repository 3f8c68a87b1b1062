/*
 * Geometry for a sheet on the right edge, where offsets count leftward from C_3. C_3 serves as
 * both the minimum and collapsed offset, and the expanded offset equals the clamped maximum.
 * Progress, hide decisions and margins are all derived from C_3 and the behavior's B and E fields.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightSideStrategy extends SideSheetStrategy {

    public final SideSheetBehavior<? extends View> sheetBehavior;

    public RightSideStrategy(SideSheetBehavior<? extends View> sideBehavior)
    {
        sheetBehavior=sideBehavior;
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    /**
     * Share of the way from C_3 toward the max offset: with C_3 1000 and max 700, i = 850 gives
     * 150/300 = 0.5.
     */
    @Override
    public final float getProgress(int i) {
        float width=sheetBehavior.C_3;
        return (width-i)/
                (width-getMaxOffset());
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.rightMargin;
    }

    @Override
    public final int getMaxOffset() {
        // (C_3 - B) - E, clamped at zero: C_3 1000, B 250 and E 50 give 700.
        return Math.max(0,(sheetBehavior.C_3-sheetBehavior.B)-sheetBehavior.E);
    }

    @Override
    public final int getMinOffset() {
        return sheetBehavior.C_3;
    }

    @Override
    public final int getCollapsedOffset() {
        return sheetBehavior.C_3;
    }

    @Override
    public final int getExpandedOffset() {
        return getMaxOffset();
    }

    @Override
    public final <V extends View> int getChildOffset(V view) {
        // Measured from the view's left edge, shifted back by E.
        return view.getLeft()-sheetBehavior.E;
    }

    @Override
    public final int getParentOffset(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }

    @Override
    public final int getDragDirection() {
        return 0;
    }

    @Override
    public final boolean isFlingTowardEnd(float f) {
        // A negative velocity counts as toward the end here, mirroring LeftSideStrategy.
        return f<0.0f;
    }

    @Override
    public final boolean shouldSettleHidden(View view) {
        // Settles hidden when the left edge lies right of the midpoint between C_3 and max: 1000
        // and 700 give 850.
        return view.getLeft()>(sheetBehavior.C_3+getMaxOffset())/2;
    }

    @Override
    public final boolean isFlingFast(float f, float f2) {
        // The same test as in LeftSideStrategy: horizontal speed must beat vertical and exceed
        // 500.
        if(Math.abs(f)>Math.abs(f2)&&Math.abs(f)>500){
            return true;
        }
        return false;
    }

    @Override
    public final boolean isReleasedPastThreshold(View view, float f) {
        // The right edge is projected by velocity times A, and any projected magnitude above 0.5
        // counts as past.
        return Math.abs((((float) view.getRight())+(f*sheetBehavior.A)))>0.5f;
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams layoutParams, int i) {
        layoutParams.rightMargin=i;
    }

    @Override
    public final void setMarginForOffset(ViewGroup.MarginLayoutParams layoutParams, int i, int margin) {
        if(i<=sheetBehavior.C_3){
            // The right margin becomes the distance from i to C_3, so i = 800 with C_3 1000 sets
            // 200.
            layoutParams.rightMargin=sheetBehavior.C_3-i;
        }
    }
}
