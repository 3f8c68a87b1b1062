// Stands in for the event-transport runtime's synchronisation guard (internal wiring of the
// transport library, not served in this form): the work it runs under its lock.
package sync;

public interface SyncGuard {
    /** Work run while the store is locked. */
    interface CriticalSection {
        Object run();
    }
}
