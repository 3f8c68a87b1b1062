package app.view;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * View helpers for window insets.
 */
public final class ViewCompatHelper {
    /** The animators started on views, held weakly by view. */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animators = new WeakHashMap<>();

    /** The insets of the view's window, or null when the view is not attached. */
    public static WindowInsetsWrapper getRootInsets(View view) {
        // getRootWindowInsets gives null while the view is detached.
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : WindowInsetsWrapper.wrap(view, insets);
    }

    /** Insets calls available from API 20. */
    public static final class Api20 {
        /** Lets the view apply the insets and returns what it leaves. */
        public static WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
            // Calls the view's own method, so an override in the view applies.
            return view.onApplyWindowInsets(insets);
        }
    }
}
