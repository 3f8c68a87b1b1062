package app.view;

import android.view.View;

/**
 * Handles the window insets dispatched to a view and returns the insets left for its children.
 */
public interface InsetsListener {
    /**
     * Returning the insets unchanged passes them all on to the children.
     */
    WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets);
}
