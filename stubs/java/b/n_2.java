// Stands in for the state of androidx.activity's back-press callback that
// app.order.ui.EventHandler kind 1 reads.
package b;

public class n_2 {
    /** Whether the callback takes back presses. */
    public boolean a;
}
