// Stands in for ML Kit common's cleaner marker, which the library obfuscates.
package mlkit;

/**
 * Cleanup of the tracker itself: nothing to release, its reference only ends the cleaner thread.
 */
public final class CleanupMarker implements Runnable {
    @Override
    public void run() {
    }
}
