package ui.progress;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws an indicator of spec S into a canvas prepared by adjustCanvas.
 */
public abstract class DrawingDelegate<S extends IndicatorSpec> {

    /**
     * Moves and scales the canvas for the drawable's bounds; growFraction runs 0..1 while the
     * indicator is shown or hidden.
     */
    public abstract void adjustCanvas(Canvas canvas, Rect bounds, float growFraction, boolean isShowing, boolean isHiding);

    /**
     * One moving segment: its span as fractions of a turn and its colour.
     */
    public static class ActiveIndicator {
        public float startFraction;
        public float endFraction;
        /**
         * Despite the name, this holds the colour value, as AnimatorHolder sets it from colors.
         */
        public int colorIndex;
    }
}
