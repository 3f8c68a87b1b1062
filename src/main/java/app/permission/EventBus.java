package app.permission;

import java.util.ArrayList;

/**
 * Process-wide event bus. Managers and the application register as handlers; screens, pages and
 * layouts register as dispatchers, which apply their own visibility rules before handling.
 */
public final class EventBus {

    /**
     * IMMEDIATELY runs at once, ONLY_VISIBLE is dropped while the receiver is hidden, and
     * AFTER_VISIBLE waits until the receiver is shown again.
     */
    public enum DeliveryMode {
        IMMEDIATELY,
        ONLY_VISIBLE,
        AFTER_VISIBLE
    }

    public interface EventHandler {
        void handleEvent(int eventId, Object... args);
    }

    public interface EventDispatcher {
        void dispatchEvent(Event event);
    }

    public static final class Event {
        public final int eventId;
        public final DeliveryMode deliveryMode;
        /**
         * One array is shared with every receiver of the event, so a change made by one is seen by
         * the receivers after it.
         */
        public final Object[] args;

        public Event(int eventId, DeliveryMode deliveryMode, Object[] args) {
            this.eventId = eventId;
            this.deliveryMode = deliveryMode;
            this.args = args;
        }
    }

    /**
     * Plain ArrayLists without locking, so registering and posting must not run at the same time.
     * Duplicates are kept, so a handler added twice is called twice per post.
     */
    public static final ArrayList<EventHandler> handlers = new ArrayList<>();
    public static final ArrayList<EventDispatcher> activityHandlers = new ArrayList<>();
    public static final ArrayList<EventDispatcher> receivers = new ArrayList<>();
    public static final ArrayList<EventDispatcher> layouts = new ArrayList<>();

    private EventBus() {
    }

    /**
     * Delivers the event to everything registered. Copies of the lists are walked, so a receiver
     * may unregister while it handles the event.
     */
    public static void post(int eventId, DeliveryMode deliveryMode, Object... args) {
        // Handlers run first, ignore deliveryMode and get the args without the Event wrapper.
        for (EventHandler handler : new ArrayList<>(handlers)) {
            handler.handleEvent(eventId, args);
        }
        Event event = new Event(eventId, deliveryMode, args);
        // Dispatchers run after all handlers, in fixed order: activities, then receivers, then
        // layouts.
        ArrayList<EventDispatcher> dispatchers = new ArrayList<>(activityHandlers);
        dispatchers.addAll(receivers);
        dispatchers.addAll(layouts);
        for (EventDispatcher dispatcher : dispatchers) {
            dispatcher.dispatchEvent(event);
        }
    }
}
