package app.measurement;

import java.util.ArrayList;

/**
 * Data kept on the device until the service takes it.
 */
public final class DataStore {
    private final ArrayList<Object> pending = new ArrayList<>();

    public synchronized void add(Object item) {
        pending.add(item);
    }

    /** Hands over the kept items and forgets them. */
    public synchronized ArrayList<Object> takePending() {
        // The copy and the clear happen under one lock, so each item is handed over only once.
        ArrayList<Object> items = new ArrayList<>(pending);
        pending.clear();
        return items;
    }

    public synchronized void clearPending() {
        pending.clear();
    }
}
