package runnables;

import app.fragment.BaseTemplateActivity;

/**
 * Posted after an activity's first layout pass (kind 10): tells the activity it is ready.
 */
public final class ActivityLayoutTask implements Runnable {
    public final BaseTemplateActivity<?> activity;

    /**
     * kind is not kept, since this task only calls onReady.
     */
    public ActivityLayoutTask(int kind, BaseTemplateActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.onReady();
    }
}
