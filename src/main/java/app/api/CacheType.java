package app.api;

/**
 * When a cached response is used: at once instead of the network, or only when the network fails.
 */
public enum CacheType {
    /**
     * Answers from the cache without waiting for a network round trip.
     */
    BRING_IMMEDIATELY,
    BRING_IF_ERROR
}
