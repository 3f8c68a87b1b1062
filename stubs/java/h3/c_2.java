// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: a conditional user property as the service receives it.
package h3;

public final class c_2 {
    /** A user property: its name and value (null when the property is being removed). */
    public static final class Property {
        public String name;
        public Object value;

        /** The value. */
        public Object x() {
            return value;
        }
    }

    public Property s;
}
