package app.measurement;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The measurement worker: one background thread that runs the client's tasks in order.
 */
public final class TaskQueue extends Initializable {
    private final Handler handler;

    public TaskQueue(MeasurementApp app) {
        super(app);
        HandlerThread thread = new HandlerThread("Measurement Worker");
        // The thread is started before getLooper(), which blocks until the thread has its looper.
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    @Override
    public boolean onInitialize() {
        return false;
    }

    @Override
    public void checkThread() {
        // Compared with the worker's looper. A thread with no looper gets null and fails too.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** Runs the task on the worker after the tasks already posted. */
    public void post(Runnable task) {
        // Tasks run one at a time, in the order they were posted.
        handler.post(task);
    }
}
