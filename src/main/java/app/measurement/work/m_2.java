package app.measurement.work;

import java.util.concurrent.Executor;

/**
 * Runs each task on the calling thread.
 */
public final class m_2 implements Executor {
    public static final m_2 q = new m_2();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
