package app.time;

/**
 * A length of time in nanoseconds.
 */
public final class Duration {
    /**
     * A long of nanoseconds covers about 292 years either way.
     */
    public final long nanoseconds;

    public Duration(long nanoseconds) {
        this.nanoseconds = nanoseconds;
    }
}
