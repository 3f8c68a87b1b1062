/*
 * Listens for a task's completion and, only when the task succeeded, runs a TaskRunner built from
 * this object, kind 8 and the task on the given executor.
 */
package async;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import app.measurement.TaskRunner;

/**
 * Hands a task's result to a success listener on an executor once the task succeeds.
 */
public final class TaskCompletion implements OnCompleteListener {
    public final Object lock = new Object();
    public OnSuccessListener listener;
    private final Executor executor;

    public TaskCompletion(Executor executor, OnSuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(Task task) {
        // Failed and cancelled tasks stop here, so nothing is handed to the executor for them.
        if (task.isSuccessful()) {
            executor.execute(new TaskRunner(this, 8, task));
        }
    }
}
