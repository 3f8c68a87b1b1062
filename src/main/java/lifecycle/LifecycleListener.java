package lifecycle;

/**
 * Told when the lifecycle it listens to starts.
 */
public interface LifecycleListener {
    /**
     * This is the only method, so a lambda can implement the interface.
     */
    void onStart();
}
