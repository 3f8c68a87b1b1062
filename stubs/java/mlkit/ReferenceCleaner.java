// Stands in for ML Kit common's cleaner thread body, which the library obfuscates.
package mlkit;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Cleans up collected objects until none are tracked any more.
 */
public final class ReferenceCleaner implements Runnable {
    private final ReferenceQueue<Object> queue;
    // How long one wait on the queue lasts; 0 waits until a reference arrives.
    private final long timeoutMillis;
    private final Set<CleanupReference> references;

    public ReferenceCleaner(ReferenceQueue<Object> queue, long timeoutMillis, Set<CleanupReference> references) {
        this.queue = queue;
        this.timeoutMillis = timeoutMillis;
        this.references = references;
    }

    @Override
    public void run() {
        while (!references.isEmpty()) {
            try {
                Reference<?> reference = queue.remove(timeoutMillis);
                if (reference instanceof CleanupReference) {
                    ((CleanupReference) reference).clean();
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
