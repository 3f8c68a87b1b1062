/*
 * Runnable that settles the side sheet into the stored target state by passing the view from the
 * behavior's F field to its z method.
 */
package ui.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {

    public final SideSheetBehavior sheetBehavior;

    public final int targetState;

    public SettleRunnable(SideSheetBehavior sideSheetBehavior,int i)
    {
        sheetBehavior=sideSheetBehavior;
        targetState=i;
    }

    @Override
    public final void run() {
        SideSheetBehavior behavior=sheetBehavior;
        View view=(View) behavior.F.get();
        // A null view turns the run into a no-op, so a late post cannot act on a missing view.
        if(view!=null){
            behavior.z(view,targetState,false);
        }
    }
}
