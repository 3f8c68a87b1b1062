// Stands in for the swipe library's SwipeLayout (a row whose surface slides aside to show the views
// under it). This stand-in lays its children out like a FrameLayout and offers no drag, so the row
// always stays closed.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    /** How the views under the surface appear while it slides. */
    public enum ShowMode {
        LayDown,
        PullOut
    }

    private ShowMode showMode = ShowMode.PullOut;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
    }

    /** Slides the surface back over the views under it; here it never moved, so nothing changes. */
    public void close() {
    }
}
