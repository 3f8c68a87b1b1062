package app.measurement;

/**
 * A task of the service host, with its own set-up.
 */
public abstract class BaseTask extends ServiceWrapper {

    public BaseTask(TaskHost host) {
        super(host);
    }

    /**
     * Abstract, so every task must define its own set-up.
     */
    public abstract void onSetup();
}
