package app.measurement;

/**
 * One level of the log: a message, optionally followed by the values it is about.
 */
public final class LogSink {
    private final AppLogger out;
    private final int priority;

    public LogSink(AppLogger out, int priority) {
        this.out = out;
        this.priority = priority;
    }

    public void log(String message) {
        out.write(priority, message);
    }

    public void logArg(Object value, String message) {
        // Example: logArg(5, "Count") writes "Count: 5"; a null value prints as "null".
        log(message + ": " + value);
    }

    public void logArgs(Object first, Object second, String message) {
        // Example: logArgs(1, 2, "Got") writes "Got: 1, 2".
        log(message + ": " + first + ", " + second);
    }

    public void logWithValue(Object value, String message) {
        logArg(value, message);
    }
}
