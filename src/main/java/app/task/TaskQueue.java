package app.task;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

/**
 * Runs tasks on the main thread, now or after a delay, and drops every pending one on dispose.
 */
public final class TaskQueue {
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param mode 1, the main-thread queue, is the only mode the app uses
     */
    public TaskQueue(int mode) {
    }

    public void post(Function0<?> task) {
        // Every task goes to the main looper, even when posted from another thread.
        handler.post(task::invoke);
    }

    public void postDelayed(Function0<?> task, long delayMillis) {
        handler.postDelayed(task::invoke, delayMillis);
    }

    public void dispose() {
        // A null token removes every callback and message of this handler, including delayed ones
        // not yet run.
        handler.removeCallbacksAndMessages(null);
    }
}
