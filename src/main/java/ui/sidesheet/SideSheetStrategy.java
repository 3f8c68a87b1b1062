/*
 * Contract for edge-specific side sheet geometry, implemented by LeftSideStrategy and
 * RightSideStrategy. A behavior reads offsets, progress and fling tests through it and writes
 * margins back through the two setters.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class SideSheetStrategy {

    public abstract int getStartMargin(ViewGroup.MarginLayoutParams layoutParams);
    /**
     * Maps an offset to drag progress; both implementations divide by an offset span.
     */
    public abstract float getProgress(int i);
    public abstract int getEndMargin(ViewGroup.MarginLayoutParams layoutParams);
    public abstract int getMaxOffset();
    public abstract int getMinOffset();
    public abstract int getCollapsedOffset();
    public abstract int getExpandedOffset();
    public abstract <V extends View> int getChildOffset(V view);
    public abstract int getParentOffset(CoordinatorLayout coordinatorLayout);
    /**
     * Returns a plain int flag: 1 in LeftSideStrategy and 0 in RightSideStrategy.
     */
    public abstract int getDragDirection();
    public abstract boolean isFlingTowardEnd(float f);
    public abstract boolean shouldSettleHidden(View view);
    public abstract boolean isFlingFast(float f, float f2);
    public abstract boolean isReleasedPastThreshold(View view, float f);

    /**
     * setMargin writes its value directly, while both implementations of setMarginForOffset act
     * only when the offset is at most C_3.
     */
    public abstract void setMargin(ViewGroup.MarginLayoutParams layoutParams, int i);
    public abstract void setMarginForOffset(ViewGroup.MarginLayoutParams layoutParams, int i, int margin);
}
