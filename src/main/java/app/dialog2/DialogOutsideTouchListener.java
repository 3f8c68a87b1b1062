/*
 * Forwards touches that land outside a dialog's content area to the dialog itself, so it can react
 * to outside taps. Each touch rebuilds the content bounds, shifted by the stored left/top offset,
 * and tests the touch point against them. Touches inside are not consumed.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogOutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    /**
     * Only the rect's left and top are kept, as an offset applied to the content view's position.
     */
    public DialogOutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        left = rect.left;
        top = rect.top;
        ViewConfiguration viewConfig = ViewConfiguration.get(this.dialog.getContext());
        touchSlop = viewConfig.getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View contentView = view.findViewById(android.R.id.content);
        // For example, content at (0,0) sized 300x200 with offset (40,100) gives the box 40..340
        // by 100..300.
        RectF base = new RectF(contentView.getLeft() + left, contentView.getTop() + top, contentView.getLeft() + left + contentView.getWidth(), contentView.getTop() + top + contentView.getHeight());
        // Touches inside the content area are left to the view itself
        if (!base.contains(event.getX(), event.getY())) {
            // Works on a copy, so the event the view system delivered is never changed.
            MotionEvent clone = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                clone.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Older releases get a down event placed beyond the touch slop instead
            if (Build.VERSION.SDK_INT < 28) {
                clone.setAction(MotionEvent.ACTION_DOWN);
                // With a slop of 16 the copy lands at (-17,-17), which is beyond the slop margin
                // outside the window.
                clone.setLocation(-(touchSlop + 1), -(touchSlop + 1));
            }
            view.performClick();
            return dialog.onTouchEvent(clone);
        }
        return false;
    }
}
