package lifecycle;

/**
 * A lifecycle that tells listeners when it starts and stops.
 */
public interface LifecycleCallbacks {
    /**
     * The listener to tell is passed on each call rather than registered once.
     */
    void notifyStart(LifecycleListener listener);

    void notifyStop(LifecycleListener listener);
}
