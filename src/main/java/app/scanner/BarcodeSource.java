package app.scanner;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * What a scanned barcode tells: its format, raw text, value type and where it lies in the image.
 */
public interface BarcodeSource {
    int getFormat();

    String getRawValue();

    /**
     * Format and value type are plain int codes, not enums.
     */
    int getValueType();

    Rect getBoundingBox();

    Point[] getCornerPoints();
}
