/*
 * Drives the progress payments screens of MainActivity through AppHarness. The flow goes from the
 * side menu list to one payment's detail with its invoice button, then to that payment's paged
 * orders. Each test starts the harness and opens a fresh MainActivity, and the harness is reset
 * afterwards. Assertions read the views and the harness server's recorded requests and request
 * bodies. Loading is asynchronous, so every step waits on a visible condition before asserting.
 */
package app.norledor;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;

/** Progress payments from the side menu: the list, a payment's detail and invoice, its orders. */
@RunWith(RobolectricTestRunner.class)
public class ProgressPaymentsTest {
    private MainActivity main;

    @Before
    public void setUp() {
        AppHarness.start();
        main = AppHarness.openMain();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    private static String text(View parent, int id) {
        // Casts the found view to TextView, so `id` must name a text view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The value shown by a key/value row. */
    private static String value(View parent, int id) {
        // `id` names a key/value row, and the value is read from that row's tvValue child.
        return text(parent.findViewById(id), R.id.tvValue);
    }

    private long requests(String request) {
        // Counts exact matches of the request string, for example "GET progress-payments", across
        // all recorded requests.
        return AppHarness.server.state().requests().stream().filter(request::equals).count();
    }

    private RecyclerView openList() {
        main.findViewById(R.id.llNorleDor).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof ProgressPaymentsFragment);
        RecyclerView list = main.currentFragment.requireView().findViewById(R.id.recyclerView);
        // Waits for at least two rows and a filled second status, so both payments are bound
        // before tests read them.
        AppHarness.waitFor(() -> list.getChildCount() > 1 && !text(list.getChildAt(1), R.id.tvStatus).isEmpty());
        return list;
    }

    /** Taps the payment's row and waits for its detail. */
    private View openDetail(RecyclerView list, int row) {
        list.getChildAt(row).findViewById(R.id.cvMain).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof NorleDorDetailFragment);
        View detail = main.currentFragment.requireView();
        AppHarness.waitFor(() -> !text(detail, R.id.tvTotalAmount).isEmpty());
        // Gives the remaining fields time to bind after the total appears.
        AppHarness.idleFor(100);
        return detail;
    }

    @Test
    public void listShowsEachPaymentWithItsStatusTextAndColour() {
        RecyclerView list = openList();
        View approved = list.getChildAt(0);
        assertEquals("2025-06", text(approved, R.id.tvPeriod));
        // List amounts show one decimal and the lira sign, while the detail total shows two
        // decimals.
        assertEquals("4170.0 ₺", value(approved, R.id.lytTotalAmount));
        assertEquals("Evet", value(approved, R.id.lytAdvanceNorleDor));
        assertEquals("Onaylandı", text(approved, R.id.tvStatus));
        assertEquals(ContextCompat.getColor(main, R.color.order_status_approved),
                ((TextView) approved.findViewById(R.id.tvStatus)).getCurrentTextColor());
        assertEquals("Ödendi", text(list.getChildAt(1), R.id.tvStatus));
        assertEquals(ContextCompat.getColor(main, R.color.order_status_paid),
                ((TextView) list.getChildAt(1).findViewById(R.id.tvStatus)).getCurrentTextColor());
    }

    @Test
    public void detailShowsTheAmountsAndCreatesTheInvoiceThenTheListReloads() {
        View detail = openDetail(openList(), 0);
        assertEquals("7", value(detail, R.id.lytOrderQty));
        assertEquals("3500.0 ₺", value(detail, R.id.lytOrderPayment));
        assertEquals("1500.0 ₺", value(detail, R.id.lytAdvancePaymentAmount));
        // The advance paid is taken off the total (4170 - 1500).
        assertEquals("2670.00 ₺", text(detail, R.id.tvTotalAmount));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llAdvancePaymentInfo).getVisibility());
        // Opening the detail triggers no extra list request: only the first load has happened.
        assertEquals(1, requests("GET progress-payments"));

        detail.findViewById(R.id.btnCreateInvoice).performClick();
        AppHarness.waitFor(() -> detail.findViewById(R.id.btnCreateInvoice).getVisibility() == View.GONE);
        // The invoice request names the first row's payment, id 501.
        assertEquals(501, AppHarness.server.state().lastBody("progress-payments/invoice").get("norleDorId").getAsInt());
        boolean message = false;
        // Any fragment that is a ConfirmDialog with this message sets the flag.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            message |= fragment instanceof ConfirmDialog && "Faturanız oluşturuldu.".equals(((ConfirmDialog) fragment).message);
        }
        assertEquals(true, message);
        // The list behind the detail heard REQUEST_CODE and asked again.
        AppHarness.waitFor(() -> requests("GET progress-payments") == 2);
    }

    @Test
    public void ordersLoadTheNextPageAtTheListsEndAndNothingAfterTheLastPage() {
        openDetail(openList(), 0).findViewById(R.id.btnShowOrders).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof NorleDorOrdersFragment);
        RecyclerView orders = main.currentFragment.requireView().findViewById(R.id.recyclerView);
        // Page 0: five orders and the loading row.
        AppHarness.waitFor(() -> orders.getAdapter().getItemCount() == 6);
        AppHarness.idleFor(100);
        assertEquals("100190901", text(orders.getChildAt(0), R.id.tvOrderNo));
        assertEquals("520.0 ₺", text(orders.getChildAt(0), R.id.tvNorleDor));

        // Scrolling to the loading row at position 5 asks for page 1; its two orders replace the
        // loading row, giving 5 + 2 = 7 items.
        orders.smoothScrollToPosition(5);
        AppHarness.waitFor(() -> orders.getAdapter().getItemCount() == 7);
        // The last orders request body asks for page 1.
        assertEquals(1, AppHarness.server.state().lastBody("progress-payments/orders").get("page").getAsInt());

        // Page 1 is the last: no loading row, and the end of the list asks for nothing more.
        orders.smoothScrollToPosition(6);
        // Leaves time for any further request that the scroll might have caused.
        AppHarness.idleFor(1000);
        assertEquals(7, orders.getAdapter().getItemCount());
        // Only two order requests were made, for page 0 and page 1.
        assertEquals(2, requests("POST progress-payments/orders"));
    }
}
