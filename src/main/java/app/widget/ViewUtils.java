package app.widget;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;

/**
 * Computes which system window insets a view consumes and which it passes on. Below API 29 the
 * hidden View.computeFitSystemWindows method is looked up once, by reflection.
 */
public final class ViewUtils {
    /** Whether the reflective lookup has been tried. */
    public static boolean initialized;
    /**
     * Stays null unless the reflective lookup finds the method.
     */
    public static Method computeFitSystemWindowsMethod;

    /** The public call from API 29. */
    public static final class Api29 {
        /** Sets inoutInsets to the insets left for the children and outLocalInsets to those the view uses. */
        public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
            // Only the system window insets are set; other inset types start empty.
            WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inoutInsets)).build();
            // outLocalInsets receives what the view keeps; the returned insets are the rest.
            Insets left = view.computeSystemWindowInsets(insets, outLocalInsets).getSystemWindowInsets();
            // Written back in place, so the caller's rect now holds the children's share.
            inoutInsets.set(left.left, left.top, left.right, left.bottom);
        }
    }
}
