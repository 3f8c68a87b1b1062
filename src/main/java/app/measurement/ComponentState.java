package app.measurement;

/**
 * The state a component hands on to its holders, which only keep it.
 */
public interface ComponentState {
}
