/*
 * Runs the app through AppHarness against its server and checks the duties page of MainActivity.
 * One test walks the store tabs, each store's time-slot tabs and the order rows, then checks that
 * a row enables only after a GPS fix. The other counts task-list requests to show that the page
 * reloads when it comes back from under a pushed fragment, but not on a plain pause and resume.
 * tabs and customers turn what is on screen into the lists the assertions compare.
 */
package app.duties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentDutiesBinding;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.fragment.BaseFragmentActivity;
import app.order.ui.OrderItemViewHolder;
import app.shipment.ShipmentDetailFragment;

/** The duties the main screen opens on: store tabs, then time-slot tabs, then the order rows. */
@RunWith(RobolectricTestRunner.class)
public class DutiesFragmentTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /**
     * Returns the tab texts in order; String.valueOf turns a null text into "null" instead of
     * failing.
     */
    public static List<String> tabs(TabLayout tabs) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            texts.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return texts;
    }

    /**
     * Reads only the attached child rows, so rows scrolled off screen are left out; each child is
     * cast to OrderItemViewHolder, so every child must be that view type.
     */
    public static List<String> customers(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((OrderItemViewHolder) list.getChildAt(i)).getBinding().tvCustomerName.getText().toString());
        }
        return names;
    }

    @Test
    public void dutiesAreGroupedIntoStoreTabsThenSlotTabs() {
        MainActivity main = AppHarness.openMain();
        FragmentDutiesBinding view = AppHarness.current(main, DutiesFragment.class).getBinding();
        TabLayout stores = view.lytOrderSlot.getBinding().tabLayout;
        // Waiting for one row makes sure the tasks have loaded before any tab is read.
        AppHarness.waitFor(() -> customers(view.recyclerView).size() == 1);
        // The bracketed counts match the rows under each store here: one for the first store, and
        // two for the second across its two slots.
        assertEquals(List.of("S101\n(Kadıköy Mo) (1)", "S102\n(Beşiktaş Ç) (2)"), tabs(stores));
        assertEquals(List.of("16:00-18:00\n(2025-06-10)"), tabs(view.tabLayout));
        assertEquals(List.of("Gizem Acar"), customers(view.recyclerView));
        // The store tabs settle 200 ms after they are built.
        AppHarness.idleFor(300);

        // Selecting the second store rebuilds the slot tabs for its date, and the list shows the
        // order in the first slot.
        stores.getTabAt(1).select();
        assertEquals(List.of("16:00-18:00\n(2025-06-11)", "18:00-20:00\n(2025-06-11)"), tabs(view.tabLayout));
        AppHarness.waitFor(() -> customers(view.recyclerView).equals(List.of("Oğuz Polat")));
        view.tabLayout.getTabAt(1).select();
        AppHarness.waitFor(() -> customers(view.recyclerView).equals(List.of("Ece Tan")));

        // A row opens only once the location service has a real fix.
        OrderItemViewHolder row = (OrderItemViewHolder) view.recyclerView.getChildAt(0);
        assertFalse(row.getBinding().llOrder.isEnabled());
        AppHarness.startLocationService(main);
        AppHarness.gpsFix(41.04270, 29.00700);
        assertTrue(row.getBinding().llOrder.isEnabled());
    }

    /**
     * Counts the task-list requests in the server's log; the reload test compares this before and
     * after.
     */
    private static long taskLoads() {
        return AppHarness.server.state().requests().stream().filter("GET courier/orders/tasks"::equals).count();
    }

    @Test
    public void aCoveredDutiesPageReloadsWhenItIsShownAgainNotWhenTheScreenResumes() {
        MainActivity main = AppHarness.openMain();
        FragmentDutiesBinding view = AppHarness.current(main, DutiesFragment.class).getBinding();
        AppHarness.waitFor(() -> customers(view.recyclerView).size() == 1);
        Bundle bundle = new Bundle();
        bundle.putString(ShipmentDetailFragment.extraKey, "SK1001");
        BaseFragmentActivity.pushFragment(main, ShipmentDetailFragment.class, bundle);
        AppHarness.waitFor(() -> main.currentFragment instanceof ShipmentDetailFragment);
        // Lets work started by the push settle, so the baseline count includes any loads it
        // caused.
        AppHarness.idleFor(300);
        long loads = taskLoads();

        // Pausing and resuming the screen while the detail covers the page must not fetch the
        // tasks again.
        AppHarness.mainScreen.pause().resume();
        AppHarness.idleFor(300);
        assertEquals(loads, taskLoads());
        // Back pops the detail and shows the duties page again, which has to load the tasks
        // exactly once more.
        main.onBackPressed();
        AppHarness.waitFor(() -> taskLoads() == loads + 1);
    }
}
