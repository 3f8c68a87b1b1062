// Stands in for material's SideSheetBehavior: side sheets came after the served material 1.4.0.
// It holds the sheet state the side-sheet strategies in ui.sidesheet read (the fields under their
// short names) and moves the sheet to the edge of a state, without the drag and fling handling.
package com.google.android.material.sidesheet;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

import ui.sidesheet.LeftSideStrategy;
import ui.sidesheet.RightSideStrategy;
import ui.sidesheet.SettleRunnable;
import ui.sidesheet.SideSheetStrategy;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    // Hide friction: how far a release velocity projects the sheet edge.
    public float A = 0.1f;
    // Sheet width.
    public int B;
    // Parent width.
    public int C_3;
    // Parent edge on the sheet's side.
    public int D;
    // Sheet margin on its edge.
    public int E;
    // The sheet, once laid out.
    public WeakReference<V> F;
    // Geometry of the edge the sheet sits on: left for a left gravity, right otherwise.
    public SideSheetStrategy q;

    private int state = STATE_EXPANDED;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        if (q == null) {
            int gravity = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).gravity;
            boolean left = (Gravity.getAbsoluteGravity(gravity, layoutDirection) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
            q = left ? new LeftSideStrategy(this) : new RightSideStrategy(this);
        }
        F = new WeakReference<>(child);
        parent.onLayoutChild(child, layoutDirection);
        B = child.getWidth();
        C_3 = parent.getWidth();
        D = q.getParentOffset(parent);
        E = q.getStartMargin((ViewGroup.MarginLayoutParams) child.getLayoutParams());
        child.offsetLeftAndRight(offsetFor(state) - child.getLeft());
        return true;
    }

    /**
     * setState: a laid-out sheet settles to the state (after a pending layout), otherwise the
     * state is kept for the first layout.
     */
    public void w(int state) {
        // Any int is taken, unlike material's setState, which throws for the dragging and settling
        // states.
        View view = F == null ? null : F.get();
        if (view == null) {
            this.state = state;
            return;
        }
        Runnable settle = new SettleRunnable(this, state);
        if (view.getParent() != null && view.getParent().isLayoutRequested() && view.isAttachedToWindow()) {
            view.post(settle);
        } else {
            settle.run();
        }
    }

    /**
     * Start settling: moves the sheet's left edge to the offset of the state and takes the state.
     */
    public void z(View view, int state, boolean releasing) {
        // Jumps straight to the offset; material slides there through its drag helper in
        // STATE_SETTLING.
        view.offsetLeftAndRight(offsetFor(state) - view.getLeft());
        this.state = state;
    }

    // Left edge of the sheet in a state: the strategy's min offset when hidden, max when expanded.
    private int offsetFor(int state) {
        return state == STATE_HIDDEN ? q.getMinOffset() : q.getMaxOffset();
    }
}
