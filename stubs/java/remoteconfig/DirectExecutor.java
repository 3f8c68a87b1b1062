// Stands in for Firebase's direct executor: runs each task at once on the calling thread.
package remoteconfig;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
