package app.measurement;

/**
 * A user property set when an event is logged: the property, the event that triggers it, how long
 * it waits and lives, and the events sent when it is triggered, times out or expires.
 */
public final class ConditionalPropertyRecord {
    public final String packageName;
    public final String origin;
    public final ConditionalProperty property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final TriggeredEvent timedOutEvent;
    public final long triggerTimeout;
    public final TriggeredEvent triggeredEvent;
    public final long timeToLive;
    public final TriggeredEvent expiredEvent;

    /**
     * Eleven positional arguments include three TriggeredEvents and three longs
     * (creationTimestamp, triggerTimeout, timeToLive). Any two of the same type can be swapped
     * without a compile error, so keep call sites in this order.
     */
    public ConditionalPropertyRecord(String packageName, String origin, ConditionalProperty property, long creationTimestamp,
            boolean active, String triggerEventName, TriggeredEvent timedOutEvent, long triggerTimeout,
            TriggeredEvent triggeredEvent, long timeToLive, TriggeredEvent expiredEvent) {
        this.packageName = packageName;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
