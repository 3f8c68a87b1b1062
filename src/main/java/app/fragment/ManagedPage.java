package app.fragment;

/**
 * Marks a page whose lifecycle the screen's managers follow.
 */
public interface ManagedPage {
}
