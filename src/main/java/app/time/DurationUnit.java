package app.time;

/**
 * A unit of time, with its length in nanoseconds.
 */
public enum DurationUnit {
    /**
     * One second is 1_000_000_000 nanoseconds, e.g. 3 seconds is 3_000_000_000.
     */
    SECONDS(1_000_000_000L);

    public final long nanoseconds;

    DurationUnit(long nanoseconds) {
        this.nanoseconds = nanoseconds;
    }
}
