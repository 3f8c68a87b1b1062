package runnables;

import app.fragment.BaseTemplateFragment;

/**
 * Posted after a fragment's first layout pass (kind 9): runs the fragment's after-layout hook.
 */
public final class FragmentLayoutTask implements Runnable {
    public final BaseTemplateFragment<?> fragment;

    /**
     * kind is not kept, since this task only calls onReady.
     */
    public FragmentLayoutTask(int kind, BaseTemplateFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.onReady();
    }
}
