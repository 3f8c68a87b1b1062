/*
 * Opens the performance page from the side menu and checks what its daily and monthly tabs render.
 * setUp opens the main activity, taps the menu entry and waits until the current fragment is an
 * OverallPerformanceFragment, so each test starts on the daily tab. The two text helpers read a
 * TextView by id, either from the shown fragment's view or from a row of a RecyclerView. Tests
 * wait for the date text to fill before reading anything, since the report arrives after the page
 * is shown.
 */
package app.performance;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The performance page from the side menu: the daily and the monthly report. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppHarness.start();
        main = AppHarness.openMain();
        main.findViewById(R.id.llPerformance).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof OverallPerformanceFragment);
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /** The text of a view of the shown tab, empty while the tab has no views yet. */
    private String text(int id) {
        TextView view = main.currentFragment.requireView().findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    private static String text(RecyclerView list, int row, int id) {
        // Reads by index among the laid-out children, not by adapter position; an index past the
        // laid-out rows makes getChildAt return null, and this line then throws.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void dailyReportShowsTheMetricsTheKpiLabelsAndTheDay() {
        AppHarness.waitFor(() -> !text(R.id.tvDate).isEmpty());
        // Gives the lists time to lay out their rows before they are counted.
        AppHarness.idleFor(100);
        // The day is shown as the server writes it.
        assertEquals("09 Haziran 2025", text(R.id.tvDate));
        RecyclerView metrics = main.currentFragment.requireView().findViewById(R.id.rvPerformanceGrahps);
        // Two metric rows; row 0 is at 89.5 against a target of 90.0, which is below target, so
        // the color check on it expects red.
        assertEquals(2, metrics.getChildCount());
        assertEquals("Zamanında teslimat", text(metrics, 0, R.id.tvTitle));
        assertEquals("%89.5", text(metrics, 0, R.id.tvPercentage));
        assertEquals("Hedef: %90.0", text(metrics, 0, R.id.tvDescription));
        // Below target (the server's red) shows red; the other metric green.
        assertEquals(ContextCompat.getColor(main, R.color.red),
                ((TextView) metrics.getChildAt(0).findViewById(R.id.tvDescription)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(main, R.color.green),
                ((TextView) metrics.getChildAt(1).findViewById(R.id.tvDescription)).getCurrentTextColor());
        RecyclerView labels = main.currentFragment.requireView().findViewById(R.id.rvPerformanceLabels);
        // Three label rows; row 0 holds the delivered count for the day.
        assertEquals(3, labels.getChildCount());
        assertEquals("Teslim edilen", text(labels, 0, R.id.tvName));
        assertEquals("18", text(labels, 0, R.id.tvValue));
    }

    @Test
    public void monthlyTabShowsTheMonthOfTheEndDate() {
        AppHarness.waitFor(() -> !text(R.id.tvDate).isEmpty());
        TabLayout tabs = main.currentFragment.requireView().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // The monthly tab shows month and year only, not a day.
        AppHarness.waitFor(() -> text(R.id.tvDate).equals("Haziran 2025"));
        AppHarness.idleFor(100);
        RecyclerView labels = main.currentFragment.requireView().findViewById(R.id.rvPerformanceLabels);
        assertEquals("162", text(labels, 0, R.id.tvValue));
        // The monthly report must be fetched exactly once; the count is taken from the server's
        // request log, matching method and path as one string.
        assertEquals(1, AppHarness.server.state().requests().stream().filter("GET courier/efficiency/monthly"::equals).count());
    }
}
