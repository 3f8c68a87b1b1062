package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * The parts of an activity window that the status guard is laid out with: the action-mode bar,
 * the decor content it sits in, and the guard view itself (created on first need).
 */
public final class WindowDelegate {
    /**
     * A plain holder of public mutable fields; this class sets none of them.
     */
    public Context context;
    public ViewGroup subDecor;
    public View actionModeView;
    public View statusGuard;
    /** Whether the action mode overlays the content instead of pushing it down. */
    public boolean overlayActionMode;
    public Rect tempRect1;
    public Rect tempRect2;
}
