/*
 * Runs deferred end-of-session work: it finishes the given session record at the stored timestamp,
 * clears the tracker's pendingTask reference, then, after the event processor's thread and
 * initialization checks, enqueues a ServiceTaskRunner of kind 4 on that processor.
 */
package app.measurement;

import app.measurement.work.ServiceTaskRunner;

public final class SessionFlushTask implements Runnable {
    public final SessionTracker tracker;
    public final SessionRecord record;
    public final long timestamp;

    public SessionFlushTask(SessionTracker tracker, SessionRecord record, long timestamp) {
        this.tracker = tracker;
        this.record = record;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        SessionRecord record = this.record;
        long timestamp = this.timestamp;
        SessionTracker session = this.tracker;
        session.finishSession(record, false, timestamp);
        session.pendingTask = null;
        EventProcessor events = session.app.getEventProcessor();
        events.verifyThread();
        events.verifyInitialized();
        events.enqueue(new ServiceTaskRunner(events, null, 4, false));
    }
}
