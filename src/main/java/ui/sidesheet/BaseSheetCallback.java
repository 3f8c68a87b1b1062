/*
 * Abstract base that implements SheetListener and adds no members of its own.
 */
package ui.sidesheet;

public abstract class BaseSheetCallback implements SheetListener {}
