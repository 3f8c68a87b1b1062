// Stands in for ML Kit common's cleaner, whose parts the library obfuscates.
package mlkit;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Tracks objects whose cleanup runs after they are collected.
 */
public final class ReferenceTracker {
    // The phantom references of collected objects arrive here.
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    // Keeps the references reachable until their cleanup has run.
    public final Set<CleanupReference> references = Collections.synchronizedSet(new HashSet<>());
}
