package ui.progress;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Draws indicator arcs on a circle of the given diameter and stroke thickness.
 */
public class CircularDrawingDelegate extends DrawingDelegate<IndicatorSpec> {
    private final int size;
    private final float thickness;
    private float displayedThickness;
    private final RectF arcBounds = new RectF();

    public CircularDrawingDelegate(int size, float thickness) {
        this.size = size;
        this.thickness = thickness;
    }

    /**
     * Centres the circle in the bounds, scaled to fit; the stroke thins with growFraction while
     * showing or hiding.
     */
    @Override
    public void adjustCanvas(Canvas canvas, Rect bounds, float growFraction, boolean isShowing, boolean isHiding) {
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        // Example: size 48 in 96x120 bounds gives a scale of 2.
        float scale = Math.min(bounds.width(), bounds.height()) / (float) size;
        canvas.scale(scale, scale);
        displayedThickness = isShowing || isHiding ? thickness * growFraction : thickness;
        // The radius reaches the middle of the stroke, so the stroke stays inside size. Size 48
        // with thickness 4 gives a radius of 22.
        float radius = (size - thickness) / 2f;
        arcBounds.set(-radius, -radius, radius, radius);
    }

    /**
     * Draws the arc from start to end (fractions of a turn, clockwise from the top), each end cut
     * back by its gap in pixels; nothing when the gaps leave no arc.
     */
    public void drawIndicator(Canvas canvas, Paint paint, float start, float end, int color, int startGap, int endGap) {
        // Degrees per pixel along the circumference π·d. A diameter of 44 gives about 2.6.
        float degreesPerPixel = (float) (360 / (Math.PI * arcBounds.width()));
        float startDegrees = start * 360f + startGap * degreesPerPixel;
        float sweep = (end - start) * 360f - (startGap + endGap) * degreesPerPixel;
        if (sweep <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(displayedThickness);
        paint.setColor(color);
        // -90 moves zero from three o'clock, where drawArc starts, to the top.
        canvas.drawArc(arcBounds, startDegrees - 90f, sweep, false, paint);
    }

    public int getPreferredSize() {
        return size;
    }
}
