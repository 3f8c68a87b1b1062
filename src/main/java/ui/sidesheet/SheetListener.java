package ui.sidesheet;

/**
 * The side-sheet callback type that sheet callbacks implement.
 */
public interface SheetListener {}
