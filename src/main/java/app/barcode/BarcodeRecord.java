package app.barcode;

import android.graphics.Point;

/**
 * A barcode read by the scanner: its format, raw text, value type and corner points.
 */
public final class BarcodeRecord {
    /**
     * Fields start unset: rawValue and cornerPoints are null and the ints are 0 until filled.
     */
    public int format;
    public String rawValue;
    public int valueType;
    public Point[] cornerPoints;
}
