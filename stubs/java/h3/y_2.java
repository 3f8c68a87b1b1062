// Stands in for an internal class of the measurement library (play-services-measurement), not
// served in this form: reserved event names, short (r) and in full (p), in the same order.
package h3;

public final class y_2 {
    public static final String[] r = {"_cmp", "_e", "_f", "_s", "_ssr", "_ui", "_v"};
    public static final String[] p = {"campaign_details", "user_engagement", "first_open",
        "session_start", "session_start_with_rollout", "app_remove", "first_visit"};
}
