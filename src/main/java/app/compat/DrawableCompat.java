/*
 * Static helpers that tint drawables, read a color list back out of a drawable, and forward
 * Outline path calls, branching on the running API level. No method keeps state. Each one works
 * only on the drawable or outline passed in, but applyTint may return a wrapped object that
 * callers must use in place of the original.
 */
package app.compat;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableCompat {

    /**
     * A null drawable gives null. With a non-null list, the drawable is wrapped and mutated and
     * the mode is applied if given, so the returned object can differ from the argument. With a
     * null list below API 23, it is only mutated in place and the same instance comes back.
     */
    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            drawable = null;
        } else if (colorStateList != null) {
            drawable = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
            if (mode != null) {
                androidx.core.graphics.drawable.DrawableCompat.setTintMode(drawable, mode);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            drawable.mutate();
        }
        return drawable;
    }

    /**
     * A ColorDrawable yields a one-color list of its color, and from API 29 a
     * ColorStateListDrawable yields its own list. Anything else, null included, gives null.
     */
    public static ColorStateList getColorStateList2(Drawable drawable) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (sdkInt < 29 || !(drawable instanceof ColorStateListDrawable)) {
            return null;
        } else {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
    }

    /**
     * A color of 0 removes tinting rather than applying transparent black. Only API 21 uses a
     * SRC_IN color filter; every other level goes through the androidx tint helpers and clears
     * with a null tint list.
     */
    public static void setTintColor(Drawable drawable, int color) {
        boolean hasColor = color != 0;
        if (Build.VERSION.SDK_INT == 21) {
            if (hasColor) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else if (hasColor) {
            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, color);
        } else {
            androidx.core.graphics.drawable.DrawableCompat.setTintList(drawable, null);
        }
    }

    public static final class ConvexOutlineApi {
        public static void setConvexPath(Outline outline, Path path) {
            outline.setConvexPath(path);
        }
    }

    public static final class PathOutlineApi {
        public static void setPath(Outline outline, Path path) {
            outline.setPath(path);
        }
    }
}
