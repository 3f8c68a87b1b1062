// Stands in for material's motion theme helper (MotionUtils), which the served material 1.4.0
// lacks: animation durations and easings read from theme attributes.
package motion;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.google.android.material.resources.MaterialAttributes;

public final class MotionResolver {

    /**
     * The theme's easing: a "cubic-bezier(x1, y1, x2, y2)" string or an interpolator resource;
     * the default when the theme has none.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultInterpolator) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultInterpolator;
        }
        String easing = String.valueOf(value.string);
        if (easing.startsWith("cubic-bezier(") && easing.endsWith(")")) {
            String[] points = easing.substring(13, easing.length() - 1).split(",");
            return PathInterpolatorCompat.create(Float.parseFloat(points[0].trim()), Float.parseFloat(points[1].trim()),
                    Float.parseFloat(points[2].trim()), Float.parseFloat(points[3].trim()));
        }
        // This stub does not parse a "path(...)" easing string, unlike material's MotionUtils,
        // which builds a path interpolator from it.
        return AnimationUtils.loadInterpolator(context, value.resourceId);
    }

    /**
     * The theme's duration in milliseconds, or the default when the theme has none.
     */
    public static int resolveDuration(Context context, int attr, int defaultDuration) {
        return MaterialAttributes.resolveInteger(context, attr, defaultDuration);
    }
}
