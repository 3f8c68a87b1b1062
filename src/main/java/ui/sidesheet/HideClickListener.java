/*
 * View command that passes the stored target state to the sheet behavior's w method.
 */
package ui.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import ui.accessibility.ViewCommand;

public final class HideClickListener implements ViewCommand {

    public final SideSheetBehavior sheetBehavior;

    public final int targetState;

    public HideClickListener(SideSheetBehavior sideSheetBehavior,int i){
        sheetBehavior=sideSheetBehavior;
        targetState=i;
    }

    @Override
    public final boolean perform(View view) {
        sheetBehavior.w(targetState);
        // Returns true whenever it runs, reporting the command as handled.
        return true;
    }
}
