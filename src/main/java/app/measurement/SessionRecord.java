/*
 * Holds only the session's start, which SessionTracker subtracts to log its length.
 */
package app.measurement;

/**
 * One screen session.
 */
public final class SessionRecord {
    public final long startedAt;

    public SessionRecord(long startedAt) {
        this.startedAt = startedAt;
    }
}
