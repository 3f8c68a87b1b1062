package app.measurement;

import android.os.Handler;

import com.google.android.gms.internal.measurement.M_2;

/**
 * Work run once some time after it is scheduled; the main looper times it and the worker runs it.
 */
public abstract class ScheduledTask {
    private final AppComponents components;
    private final Runnable runner;
    private Handler handler;
    /** When the work was scheduled; 0 when it is not scheduled. */
    public volatile long scheduledAt;

    public ScheduledTask(AppComponents components) {
        this.components = components;
        runner = new TaskRunnable(this, 0, components);
    }

    public abstract void execute();

    /** Runs the work once, the delay from now, in place of an earlier schedule. */
    public final void schedule(long delay) {
        // Cancelling first keeps at most one run pending. Scheduling twice leaves only the second
        // delay.
        cancel();
        scheduledAt = components.getClock().currentTimeMillis();
        // postDelayed returns false when the looper is quitting. The work then does not run,
        // although scheduledAt stays set.
        if (!handler().postDelayed(runner, delay)) {
            components.getConfig().error.logArg(delay, "Failed to schedule delayed post. time");
        }
    }

    public final void cancel() {
        scheduledAt = 0;
        handler().removeCallbacks(runner);
    }

    /**
     * Synchronized so that only one handler is ever created. removeCallbacks reaches only runs
     * posted to that same handler.
     */
    private synchronized Handler handler() {
        if (handler == null) {
            handler = new M_2(components.getContext().getMainLooper());
        }
        return handler;
    }
}
