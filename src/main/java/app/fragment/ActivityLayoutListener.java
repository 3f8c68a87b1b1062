/*
 * One-shot global layout listener: on the first layout pass it removes itself and posts an
 * ActivityLayoutTask built from 10 and the activity. Posting makes the task run after the current
 * layout pass completes.
 */
package app.fragment;

import runnables.ActivityLayoutTask;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseTemplateActivity<?> layoutCallback;
    public final ViewGroup layoutView;

    public ActivityLayoutListener(ViewGroup viewGroup, BaseTemplateActivity<?> baseTemplateActivity) {
        this.layoutView = viewGroup;
        this.layoutCallback = baseTemplateActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewGroup viewGroup = this.layoutView;
        ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing the listener first keeps later layout passes from posting the task again.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        viewGroup.post(new ActivityLayoutTask(10, this.layoutCallback));
    }
}
