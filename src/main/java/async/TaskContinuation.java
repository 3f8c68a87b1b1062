package async;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.measurement.TaskRunner;

/**
 * Chains a task-returning continuation after a task: when the task completes, the continuation
 * runs on the executor, and source's task takes the outcome of the task it returns.
 */
public final class TaskContinuation implements OnSuccessListener, OnFailureListener, OnCompleteListener {
    public final Continuation continuation;
    /**
     * Created with this object, so callers can take its task before the first task completes.
     */
    public final TaskCompletionSource source = new TaskCompletionSource();

    public TaskContinuation(Task first, Executor executor, Continuation continuation) {
        this.continuation = continuation;
        // Registered in the constructor, so the chain starts once this object exists; the step
        // runs on the executor given.
        first.addOnCompleteListener(executor, task -> new TaskRunner(this, 7, task).run());
    }

    public void setException(Exception failure) {
        // setException throws if the source already has an outcome.
        source.setException(failure);
    }

    @Override
    public void onSuccess(Object result) {
        // setResult throws if the source already has an outcome.
        source.setResult(result);
    }

    @Override
    public void onFailure(Exception failure) {
        source.setException(failure);
    }

    /** Success and failure have their own calls; only a cancelled follow-on is handled here. */
    @Override
    public void onComplete(Task task) {
        if (task.isCanceled()) {
            // trySetException, because the source may already hold a result or failure.
            source.trySetException(new CancellationException("Follow-on task was cancelled"));
        }
    }
}
