/*
 * One-shot global layout listener: on the first layout pass it removes itself and posts a ViewTask
 * built from 9 and the dialog. The task therefore runs after the current layout pass.
 */
package app.fragment;

import runnables.ViewTask;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseTemplateDialog<?> layoutCallback;
    public final ViewGroup layoutView;

    public DialogLayoutListener(ViewGroup viewGroup, BaseTemplateDialog<?> baseTemplateDialog) {
        this.layoutView = viewGroup;
        this.layoutCallback = baseTemplateDialog;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewGroup viewGroup = this.layoutView;
        ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing first keeps later layout passes from posting the task again.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        viewGroup.post(new ViewTask(9, this.layoutCallback));
    }
}
