package app.measurement;

/**
 * Where the client's log lines go.
 */
public interface AppLogger {

    /** Writes one line at the given android.util.Log priority. */
    void write(int priority, String message);
}
