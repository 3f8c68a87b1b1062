package factory;

/**
 * Makes new instances of one kind of object.
 */
public interface ObjectFactory {
    /**
     * Returns Object, so callers cast it to the map type they expect.
     */
    Object newConcurrentMap();
}
