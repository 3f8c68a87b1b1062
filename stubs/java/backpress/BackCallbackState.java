// Stands in for the state of androidx.activity's back-press callback that
// app.order.ui.EventHandler kind 1 reads.
package backpress;

public class BackCallbackState {
    /** Whether the callback takes back presses. */
    public boolean a;
}
