package app.measurement;

/**
 * An initializable component whose calls run on the worker thread.
 */
public abstract class BaseComponentWithHandler extends Initializable {

    public BaseComponentWithHandler(MeasurementApp app) {
        super(app);
    }

    /**
     * This is final, so subclasses put their set-up in onInitializeComponent and cannot bypass it.
     */
    @Override
    public final boolean onInitialize() {
        return onInitializeComponent();
    }

    /** The component's own set-up; true leaves it not initialized. */
    public abstract boolean onInitializeComponent();

    public final void checkOnWorkerThread() {
        checkThread();
    }
}
