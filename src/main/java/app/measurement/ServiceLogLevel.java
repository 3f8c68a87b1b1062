package app.measurement;

import android.util.Log;

/**
 * One level of the service-side log under the tag "FA": a message, optionally followed by the
 * values it is about.
 */
public final class ServiceLogLevel {
    private final int priority;

    public ServiceLogLevel(int priority) {
        this.priority = priority;
    }

    public void a(String message) {
        // Nothing is printed when the level is off for "FA". b and c still build their string
        // before this check.
        if (Log.isLoggable("FA", priority)) {
            Log.println(priority, "FA", message);
        }
    }

    public void b(Object value, String message) {
        // The values are joined as strings, so a null value prints as "null".
        a(message + ": " + value);
    }

    public void c(Object first, Object second, String message) {
        a(message + ": " + first + ", " + second);
    }
}
