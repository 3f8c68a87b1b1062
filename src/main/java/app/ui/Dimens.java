package app.ui;

/**
 * List spacings in pixels, read once from the resources when the app starts.
 */
public final class Dimens {
    /**
     * Static and mutable: zero until set at startup.
     */
    public static int compactMargin;
    public static int normalMargin;
    public static int largeMargin;
}
