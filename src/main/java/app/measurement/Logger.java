package app.measurement;

import android.util.Log;

/**
 * The client's log under the tag "FA", one sink per level; a level is written when the tag is
 * loggable at it.
 */
public final class Logger extends Initializable implements AppLogger {
    public final LogSink error = new LogSink(this, Log.ERROR);
    public final LogSink warning = new LogSink(this, Log.WARN);
    /**
     * notice also writes at WARN, so it shows wherever warning does.
     */
    public final LogSink notice = new LogSink(this, Log.WARN);
    public final LogSink info = new LogSink(this, Log.INFO);
    public final LogSink debug = new LogSink(this, Log.DEBUG);
    public final LogSink verbose = new LogSink(this, Log.VERBOSE);

    public Logger(MeasurementApp app) {
        super(app);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    @Override
    public void write(int priority, String message) {
        // By default only INFO and above pass isLoggable; lower levels need the FA tag's level
        // raised on the device.
        if (Log.isLoggable("FA", priority)) {
            Log.println(priority, "FA", message);
        }
    }
}
