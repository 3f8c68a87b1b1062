package app.net;

import app.scheduling.TaskRunner;

import java.util.concurrent.TimeUnit;

/**
 * The pool idle HTTP connections are kept in: the task runner that evicts them and the unit their
 * keep-alive time is counted in.
 */
public final class ConnectionPool {
    public final TaskRunner taskRunner;
    public final TimeUnit timeUnit;

    public ConnectionPool(TaskRunner taskRunner, TimeUnit timeUnit) {
        // Both are stored as given; neither is checked for null here.
        this.taskRunner = taskRunner;
        this.timeUnit = timeUnit;
    }
}
