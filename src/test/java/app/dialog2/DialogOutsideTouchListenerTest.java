/*
 * Checks that DialogOutsideTouchListener places the dialog's content offset by the left and top of
 * the given Rect. An up event outside that area cancels a dialog set to cancel on outside touch,
 * and one inside leaves the dialog showing.
 */
package app.dialog2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A touch outside the dialog's offset content cancels the dialog; one inside is left alone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogOutsideTouchListenerTest {

    private static MotionEvent up(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0);
    }

    @Test
    public void outsideTouchCancelsTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        View decor = dialog.getWindow().getDecorView();
        // A 200 by 100 layout, offset by 20 and 30 from the Rect, covers x 20 to 220 and y 30 to
        // 130.
        decor.findViewById(android.R.id.content).layout(0, 0, 200, 100);
        DialogOutsideTouchListener listener = new DialogOutsideTouchListener(dialog, new Rect(20, 30, 0, 0));

        // y 80 lies inside, so the listener returns false and the dialog keeps showing.
        assertFalse(listener.onTouch(decor, up(100, 80)));
        assertTrue(dialog.isShowing());
        // y 10 is above the top edge at 30, so the touch is consumed and the dialog is cancelled.
        assertTrue(listener.onTouch(decor, up(100, 10)));
        assertFalse(dialog.isShowing());
    }
}
