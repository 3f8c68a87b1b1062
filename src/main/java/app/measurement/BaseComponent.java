package app.measurement;

/**
 * A part of the measurement client, bound to its app.
 */
public class BaseComponent {
    public final MeasurementApp app;

    public BaseComponent(MeasurementApp app) {
        this.app = app;
    }

    /** Fails unless called on the measurement worker thread. */
    public void checkThread() {
        // The task queue's check decides which thread counts as the worker.
        app.taskQueue.checkThread();
    }
}
