// Stands in for the event-transport runtime's injection provider (internal wiring of the transport
// library, not served in this form): hands out a value on each call.
package inject;

public interface ValueProvider<T> {
    T get();
}
