/*
 * Side sheet geometry for a sheet on the left edge, giving a SideSheetBehavior its offsets,
 * margins, drag progress and release decisions through the SideSheetStrategy contract. Every
 * offset is derived from the behavior's fields B, C_3, D and E, which this class reads but never
 * writes. Release decisions combine horizontal fling tests with the view's edge positions.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class LeftSideStrategy extends SideSheetStrategy {

    public final SideSheetBehavior<? extends View> sheetBehavior;

    public LeftSideStrategy(SideSheetBehavior<? extends View> sideSheetBehavior)
    {
        sheetBehavior=sideSheetBehavior;
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    /**
     * Linear position of i between the min and max offsets: with min -100 and max 200, i = 50
     * gives 150/300 = 0.5.
     */
    @Override
    public final float getProgress(int i) {
        float min=getMinOffset();
        return (i-min) / (getMaxOffset()-min);
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    @Override
    public final int getMaxOffset() {
        // Clamped at zero, so a negative D+E sum reports 0.
        return Math.max(0,sheetBehavior.D+sheetBehavior.E);
    }

    @Override
    public final int getMinOffset() {
        // The sum -B-E is not clamped, so this can be far below zero.
        return -sheetBehavior.B-sheetBehavior.E;
    }

    @Override
    public final int getCollapsedOffset() {
        return sheetBehavior.E;
    }

    @Override
    public final int getExpandedOffset() {
        return -sheetBehavior.B;
    }

    @Override
    public final <V extends View> int getChildOffset(V view) {
        // Measured from the view's right edge, shifted by E.
        return view.getRight()+sheetBehavior.E;
    }

    @Override
    public final int getParentOffset(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public final  int getDragDirection() {
        return 1;
    }

    @Override
    public final boolean isFlingTowardEnd(float f) {
        // A positive velocity counts as toward the end here, where RightSideStrategy uses a
        // negative one.
        return f>0.0f;
    }

    @Override
    public final boolean shouldSettleHidden(View view) {
        // Settles hidden when the right edge lies left of half the offset span: with min -100 and
        // max 200 the integer threshold is 150.
        return view.getRight()<(getMaxOffset()-getMinOffset())/2;
    }

    @Override
    public final boolean isFlingFast(float f,float f2) {
        // Fast only when horizontal speed beats vertical and exceeds 500: (600, 100) passes, while
        // (600, 700) and (400, 10) do not.
        if(Math.abs(f)>Math.abs(f2)&&Math.abs(f)>500){
            return true;
        }
        return false;
    }

    @Override
    public final boolean isReleasedPastThreshold(View view, float f) {
        // The left edge is projected by velocity times A, and any projected magnitude above 0.5
        // counts as past.
        return Math.abs((((float) view.getLeft())+(f*sheetBehavior.A)))>0.5f;
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams layoutParams, int i) {
        layoutParams.leftMargin=i;
    }

    @Override
    public final void setMarginForOffset(ViewGroup.MarginLayoutParams layoutParams, int i, int margin) {
        // The given margin is written unchanged, but only while i does not exceed C_3.
        if(i<=sheetBehavior.C_3){
            layoutParams.leftMargin=margin;
        }
    }
}
