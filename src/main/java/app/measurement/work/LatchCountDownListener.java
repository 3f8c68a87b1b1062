package app.measurement.work;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down when the task completes, whatever its outcome.
 */
public final class LatchCountDownListener implements OnCompleteListener {
    private final CountDownLatch latch;

    public LatchCountDownListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task task) {
        // Runs on success, failure and cancellation alike, so a thread awaiting the latch is
        // released whatever the outcome.
        latch.countDown();
    }
}
