// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: name translation between two parallel name lists.
package h3;

public final class e_2 {
    /** The name in the second list at the place the first list has it; null when absent. */
    public static String d(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
