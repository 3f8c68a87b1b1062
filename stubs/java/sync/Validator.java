// Stands in for the event-transport runtime's synchronisation guard (internal wiring of the
// transport library, not served in this form).
package sync;

public interface Validator {
}
