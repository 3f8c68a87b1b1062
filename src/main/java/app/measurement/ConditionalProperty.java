package app.measurement;

/**
 * A user property: its name, value, origin and when it was set.
 */
public final class ConditionalProperty {
    public final long time;
    public final String name;
    public final String origin;
    private final Object value;

    /**
     * Arguments run time, value, name, origin, unlike the field order. A swapped name and origin
     * still compiles.
     */
    public ConditionalProperty(long time, Object value, String name, String origin) {
        this.time = time;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }

    /** The value; null when the property is being removed. */
    public Object getValue() {
        return value;
    }
}
