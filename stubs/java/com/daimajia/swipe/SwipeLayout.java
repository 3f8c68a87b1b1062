// Stands in for the swipe library's SwipeLayout (a row whose surface slides aside to show the views
// under it). This stand-in lays its children out like a FrameLayout: the first child is the view
// under the surface, the last is the surface, which a sideways drag slides open by the under
// view's width; close() slides it back.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /** How the views under the surface appear while it slides. */
    public enum ShowMode {
        /**
         * Only PullOut exists here and the mode changes nothing; the library also offers LayDown.
         */
        PullOut
    }

    private ShowMode showMode = ShowMode.PullOut;
    private float downX;
    private float startTranslation;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    /** Slides the surface back over the views under it. */
    public void close() {
        if (getChildCount() > 0) {
            // Jumps shut at once; the library's close() animates by default.
            getChildAt(getChildCount() - 1).setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getTranslationX() : 0;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        View surface = getChildAt(getChildCount() - 1);
        float open = getChildAt(0).getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                surface.setTranslationX(Math.max(0, Math.min(open, startTranslation + event.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                surface.setTranslationX(surface.getTranslationX() > open / 2 ? open : 0);
                return true;
            default:
                return true;
        }
    }
}
