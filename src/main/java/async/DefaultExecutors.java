package async;

import java.util.concurrent.Executor;

/**
 * Executors that need no threads of their own.
 */
public final class DefaultExecutors {
    /** Runs each task on the thread that hands it over. */
    public static final Executor DIRECT = Runnable::run;
}
