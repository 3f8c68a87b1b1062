// Stands in for an internal class of the tasks library (play-services-tasks), not served in this
// form: a failure listener that is called on its executor when a task fails.
package l3;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import app.measurement.work.ServiceTaskRunner;

public final class s_2 implements OnCompleteListener {
    public final Object r = new Object();
    public OnFailureListener s;
    private final Executor executor;

    public s_2(Executor executor, OnFailureListener s) {
        this.executor = executor;
        this.s = s;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new ServiceTaskRunner(task, 10, this));
        }
    }
}
