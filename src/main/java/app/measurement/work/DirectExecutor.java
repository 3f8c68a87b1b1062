package app.measurement.work;

import java.util.concurrent.Executor;

/**
 * Runs each task on the calling thread.
 */
public final class DirectExecutor implements Executor {
    public static final DirectExecutor q = new DirectExecutor();

    @Override
    public void execute(Runnable task) {
        // Runs at once. An exception from the task reaches the caller, and nothing is queued.
        task.run();
    }
}
