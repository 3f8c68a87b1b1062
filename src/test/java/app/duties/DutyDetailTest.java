/*
 * Opens the main screen through AppHarness, clicks the first duty row and checks the duty page it
 * leads to. The checks cover the order number text, the id sent to the order detail endpoint, the
 * item list under the sub-orders header, and that the received button is shown.
 */
package app.duties;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A duty's detail, opened from its row on the duties page. */
@RunWith(RobolectricTestRunner.class)
public class DutyDetailTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    @Test
    public void dutyRowOpensItsOrderWithItsItemsAndTheReceivedButton() {
        MainActivity main = AppHarness.openMain();
        AppHarness.waitFor(() -> main.currentFragment instanceof DutiesFragment);
        RecyclerView duties = main.currentFragment.requireView().findViewById(R.id.recyclerView);
        AppHarness.waitFor(() -> duties.getChildCount() > 0);
        // Idling 100 ms lets pending main-thread work run before the click is sent.
        AppHarness.idleFor(100);
        duties.getChildAt(0).findViewById(R.id.llOrder).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof DutyFragment);
        View duty = main.currentFragment.requireView();
        AppHarness.waitFor(() -> ((TextView) duty.findViewById(R.id.tvOrderNumber)).length() > 0);
        AppHarness.idleFor(100);
        assertEquals("Sipariş No: 100200310", ((TextView) duty.findViewById(R.id.tvOrderNumber)).getText().toString());
        // The page shows number 100200310 while the request body carries SK1010, so the detail is
        // fetched by the order id and not by the displayed number.
        assertEquals("SK1010", AppHarness.server.state().lastBody("orders/detail").get("id").getAsString());
        // The items open under their header.
        View subOrders = duty.findViewById(R.id.layoutSubOrders);
        subOrders.findViewById(R.id.clHeader).performClick();
        RecyclerView items = subOrders.findViewById(R.id.recyclerView);
        // The items load only after their header is clicked, and exactly one item is expected.
        AppHarness.waitFor(() -> items.getChildCount() == 1);
        assertEquals(View.VISIBLE, duty.findViewById(R.id.btnReceived).getVisibility());
    }
}
