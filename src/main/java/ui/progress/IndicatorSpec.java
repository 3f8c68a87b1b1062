package ui.progress;

/**
 * Colours and gap of an indeterminate progress indicator.
 */
public class IndicatorSpec {
    // Segment colours; the first one also tints the fallback drawable.
    public int[] colors;
    // Gap in pixels between segments and the track; 0 draws the track as a full circle.
    public int gapSize;
    // Track colour.
    public int color;
}
