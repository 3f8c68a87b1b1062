/*
 * Clears the decode color-space preference on BitmapFactory options and clips a rectangle out of a
 * canvas's drawable area.
 */
package app.model;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;

public final class BitmapCanvasApi {

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }
}
