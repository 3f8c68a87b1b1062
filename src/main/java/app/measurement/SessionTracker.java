package app.measurement;

/**
 * Tracks screen sessions; a finished one is flushed on the worker by a SessionFlushTask.
 */
public final class SessionTracker extends BaseComponent {
    /** The flush waiting to run, if any. */
    public Runnable pendingTask;
    public SessionRecord current;

    public SessionTracker(HandlerComponent component) {
        super(component.app);
    }

    /** Closes the record's session at the time; keep leaves it the current session. */
    public void finishSession(SessionRecord record, boolean keep, long time) {
        checkThread();
        // Started at 5,000 and finished at 65,000, this logs 60,000 ms.
        app.logger.verbose.logArg(time - record.startedAt, "Screen session finished after ms");
        // With keep false, the current session is cleared even when the record is not the current
        // one.
        current = keep ? record : null;
    }
}
