// Stands in for ML Kit common's cleaner reference, which the library obfuscates.
package mlkit;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * Runs an action once its object has been collected.
 */
public final class CleanupReference extends PhantomReference<Object> {
    private final Set<CleanupReference> references;
    private final Runnable action;

    public CleanupReference(Object referent, ReferenceQueue<Object> queue, Set<CleanupReference> references, Runnable action) {
        super(referent, queue);
        this.references = references;
        this.action = action;
    }

    // Runs the action the first time only and stops tracking.
    public void clean() {
        if (references.remove(this)) {
            clear();
            action.run();
        }
    }
}
