/*
 * Drives the order-approvals screen through the main activity: after a location fix is reported,
 * it taps the bottom-navigation entry, takes the shown OrderApprovalsFragment and waits for its
 * list to fill. It checks the store tabs and the rows of the first tab. It then switches to the
 * second tab and checks that tapping a row leaves the same fragment current. The harness is
 * started before each test and reset after it, so each test builds its own activity.
 */
package app.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentOrderApprovalsBinding;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.duties.DutiesFragmentTest;
import app.order.ui.OrderItemViewHolder;

/** Order approvals from the bottom navigation: store tabs and the store's orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderApprovalsFragmentTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    @Test
    public void approvalsAreListedByStoreAndTheirRowsOpenNothing() {
        MainActivity main = AppHarness.openMain();
        AppHarness.startLocationService(main);
        AppHarness.gpsFix(41.04270, 29.00700);
        main.findViewById(R.id.llOrderApprovals).performClick();
        AppHarness.idleFor(0);
        OrderApprovalsFragment approvals = AppHarness.current(main, OrderApprovalsFragment.class);
        FragmentOrderApprovalsBinding view = approvals.getBinding();
        TabLayout stores = view.lytStores.getBinding().tabLayout;
        // Waits until the first tab's single row has arrived, so the tab and row checks below read
        // a finished load instead of racing it.
        AppHarness.waitFor(() -> DutiesFragmentTest.customers(view.recyclerView).size() == 1);
        // Each tab title is a store code, a line break, then a name in parentheses.
        assertEquals(List.of("S102\n(Beşiktaş Ç)", "S103\n(Üsküdar Me)"), DutiesFragmentTest.tabs(stores));
        assertEquals(List.of("Deniz Yıldız"), DutiesFragmentTest.customers(view.recyclerView));

        AppHarness.idleFor(300);
        stores.getTabAt(1).select();
        AppHarness.waitFor(() -> DutiesFragmentTest.customers(view.recyclerView).equals(List.of("Hakan Çelik")));
        ((OrderItemViewHolder) view.recyclerView.getChildAt(0)).getBinding().llOrder.performClick();
        AppHarness.idleFor(100);
        // assertSame requires the very same instance, so any screen pushed by the row tap would
        // fail the test.
        assertSame(approvals, main.currentFragment);
    }
}
