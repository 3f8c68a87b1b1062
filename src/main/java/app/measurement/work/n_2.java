package app.measurement.work;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down when the task completes, whatever its outcome.
 */
public final class n_2 implements OnCompleteListener {
    private final CountDownLatch latch;

    public n_2(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task task) {
        latch.countDown();
    }
}
