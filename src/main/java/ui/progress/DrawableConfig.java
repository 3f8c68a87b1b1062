package ui.progress;

/**
 * Present when the drawable should follow the system animator duration scale (a scale of 0 turns
 * its animation off); without one the drawable always animates.
 */
public class DrawableConfig {}
