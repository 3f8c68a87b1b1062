/*
 * One-shot global layout listener: on the first layout pass it removes itself and posts a
 * FragmentLayoutTask built from 9 and the fragment. The task therefore runs after the current
 * layout pass.
 */
package app.fragment;

import runnables.FragmentLayoutTask;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final BaseTemplateFragment<?> layoutCallback;
    public final ViewGroup layoutView;

    public FragmentLayoutListener(ViewGroup viewGroup, BaseTemplateFragment<?> baseTemplateFragment) {
        this.layoutView = viewGroup;
        this.layoutCallback = baseTemplateFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ViewGroup viewGroup = this.layoutView;
        ViewTreeObserver viewTreeObserver = viewGroup.getViewTreeObserver();
        if (viewTreeObserver != null) {
            // Removing first keeps later layout passes from posting the task again.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
        viewGroup.post(new FragmentLayoutTask(9, this.layoutCallback));
    }
}
