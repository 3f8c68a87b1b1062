package errors;

public final class ThrowableUtils {

    // Attaches the second throwable to the first as suppressed.
    public static void addSuppressed(Throwable target, Throwable suppressed) {
        // Throws when target is suppressed itself, or when suppressed is null.
        target.addSuppressed(suppressed);
    }
}
