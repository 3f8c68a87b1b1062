package app.api;

/**
 * The explicit type a {@link TypedField} gives a field; no field of the app uses one.
 */
public enum FieldType {
}
