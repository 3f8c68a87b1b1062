package app.view;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets as the app reads them: the system window insets of the platform insets.
 */
public final class WindowInsetsWrapper {
    private final WindowInsetsCompat insets;

    /**
     * Package-private: other code gets wrappers through wrap or a builder.
     */
    WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** Wraps the platform insets dispatched to the view. */
    public static WindowInsetsWrapper wrap(View view, WindowInsets insets) {
        // Passing the view lets the compat insets also record its root insets.
        return new WindowInsetsWrapper(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }

    public int getLeft() {
        // Only system window insets are exposed; other inset types aren't read here.
        return insets.getSystemWindowInsetLeft();
    }

    public int getTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return insets.toWindowInsets();
    }

    /** Builds a copy of insets with other system window insets. */
    public static class Builder {
        private final WindowInsetsCompat.Builder builder;

        Builder(WindowInsetsWrapper insets) {
            // Starts from the wrapped insets; only the system window insets are replaced.
            builder = new WindowInsetsCompat.Builder(insets.insets);
        }

        public void setSystemInsets(Insets systemInsets) {
            builder.setSystemWindowInsets(systemInsets);
        }

        public WindowInsetsWrapper build() {
            // Each build makes a new wrapper; the source wrapper is left as it was.
            return new WindowInsetsWrapper(builder.build());
        }
    }

    /** The builder used below API 29. */
    public static final class Api20Builder extends Builder {
        /**
         * Adds nothing to Builder; the name only marks the API level it is used on.
         */
        public Api20Builder(WindowInsetsWrapper insets) {
            super(insets);
        }
    }

    /** The builder used on API 29. */
    public static final class Api29Builder extends Builder {
        public Api29Builder(WindowInsetsWrapper insets) {
            super(insets);
        }
    }

    /** The builder used from API 30. */
    public static final class Api30Builder extends Builder {
        public Api30Builder(WindowInsetsWrapper insets) {
            super(insets);
        }
    }
}
