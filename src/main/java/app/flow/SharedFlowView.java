/*
 * Read-only shared-flow view; declares nothing beyond FlowSource.
 */
package app.flow;

public interface SharedFlowView<T> extends FlowSource<T> {}
