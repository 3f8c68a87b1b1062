// Stands in for the event-transport runtime's provider of its work scheduler (internal wiring of
// the transport library, not served in this form).
package scheduling;

import app.transport.DispatchListener;

import inject.ValueProvider;

public interface DispatchListenerFactory extends ValueProvider<DispatchListener> {
}
