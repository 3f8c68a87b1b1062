package app.flow;

/**
 * A shared flow holding a single value that can be set.
 */
public interface MutableState<T> extends SharedFlowView<T>, FlowSource<T>, Collector {
	/** Sets the current value. */
	public void setValue(T obj);
}
