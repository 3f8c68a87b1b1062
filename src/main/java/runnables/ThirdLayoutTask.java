package runnables;

import app.fragment.BaseTemplateFragment;

/**
 * Posted after a fragment's first layout pass (kind 9): runs the fragment's after-layout hook.
 */
public final class ThirdLayoutTask implements Runnable {
    public final BaseTemplateFragment<?> fragment;

    public ThirdLayoutTask(int kind, BaseTemplateFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.onReady();
    }
}
