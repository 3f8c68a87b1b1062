/*
 * Exercises the shipments screen from the bottom navigation: its slot tabs and rows, route
 * planning with one or several stores, a row's detail and the screens and actions reached from it.
 * Tests change the harness server's seeded orders or state before opening the screen, then drive
 * the UI and read back the views and the bodies the server received. openShipments and row handle
 * the list; openDetail starts the location service when needed and waits for the detail; dialog
 * and assertMessage poll the fragment manager for dialogs.
 */
package app.shipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.service.LocationService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import app.dialog.CallChooseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.StoreSelectorDialog;
import app.screens.OrderPreviewFragment;
import app.screens.OrderSlipFragment;
import dialog.CallDialog;

/** The shipments list from the bottom navigation, its route planning, a row's detail and its screens. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentsTest {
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

    /**
     * Waits only for the first laid-out row, so callers that need every row read them through
     * names, which counts with the adapter.
     */
    private ShipmentsFragment openShipments() {
        main.findViewById(R.id.llShipments).performClick();
        AppHarness.idleFor(0);
        ShipmentsFragment page = AppHarness.current(main, ShipmentsFragment.class);
        AppHarness.waitFor(() -> list(page).getChildCount() > 0);
        return page;
    }

    /**
     * Each page here keeps its list under the id recyclerView, so the helper serves both the
     * shipments page and the order preview.
     */
    private static RecyclerView list(Fragment page) {
        return page.requireView().findViewById(R.id.recyclerView);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static List<String> texts(View parent, int... ids) {
        return Arrays.stream(ids).mapToObj(id -> text(parent, id)).collect(Collectors.toList());
    }

    /** The row at the position, scrolled into view. */
    private View row(ShipmentsFragment page, int position) {
        // A RecyclerView binds only rows near the visible area; without this scroll,
        // findViewHolderForAdapterPosition returns null for far rows and the next line throws.
        list(page).scrollToPosition(position);
        AppHarness.idleFor(100);
        return list(page).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The customer on the first row, or null while the list is loading again. */
    private String firstCustomer(ShipmentsFragment page) {
        list(page).scrollToPosition(0);
        AppHarness.idleFor(100);
        RecyclerView.ViewHolder first = list(page).findViewHolderForAdapterPosition(0);
        return first == null ? null : text(first.itemView, R.id.tvCustomerName);
    }

    private List<String> names(ShipmentsFragment page) {
        // Uses the adapter count rather than the laid-out children and scrolls to each row in
        // turn, so off-screen rows are read too, at a 100 ms idle per row.
        return IntStream.range(0, list(page).getAdapter().getItemCount()).mapToObj(i -> text(row(page, i), R.id.tvCustomerName))
                .collect(Collectors.toList());
    }

    /** Taps the customer's row (enabled once the location service runs) and waits for the detail. */
    private View openDetail(String customer) {
        ShipmentsFragment page = openShipments();
        // The customer must be among the rows of the shown tab; otherwise indexOf gives -1 and the
        // row lookup fails.
        int position = names(page).indexOf(customer);
        // The flag is static, so a second openDetail in the same test skips the start and the 5000
        // ms wait.
        if (!LocationService.isRunning) {
            AppHarness.startLocationService(main);
            AppHarness.idleFor(5000);
        }
        row(page, position).findViewById(R.id.llOrder).performClick();
        AppHarness.idleFor(0);
        ShipmentDetailFragment detail = AppHarness.current(main, ShipmentDetailFragment.class);
        AppHarness.waitFor(() -> !text(detail.requireView(), R.id.tvOrderNumber).isEmpty());
        AppHarness.idleFor(600);
        return detail.requireView();
    }

    private <T> T dialog(Class<T> type) {
        // Polls until a fragment of the type is attached, then returns the first match; a second
        // dialog of the same class is never returned.
        AppHarness.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Waits for a message dialog with the text. */
    private void assertMessage(String text) {
        // A ConfirmDialog can be attached before its view exists; the null check keeps the text
        // read from running too early.
        AppHarness.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog
                && f.getView() != null && text(f.getView(), R.id.tvMessage).equals(text)));
    }

    private JsonObject sortBody() {
        // The sort request goes out after the tap, so its body is polled for before it is read.
        AppHarness.waitFor(() -> AppHarness.server.state().lastBody("courier/shipments/sort") != null);
        return AppHarness.server.state().lastBody("courier/shipments/sort");
    }

    @Test
    public void listShowsShipmentsBySlot() {
        // One order delivered a day later makes a second slot.
        AppHarness.server.state().seededOrder("SK1012").addProperty("deliveryDate", "2025-06-11");
        ShipmentsFragment page = openShipments();
        TabLayout tabs = page.requireView().findViewById(R.id.tabLayout);
        // Moving one order to the next day gives two tabs: tab 0 for the earlier day with the
        // seven remaining orders, tab 1 with only the moved one.
        assertEquals(2, tabs.getTabCount());
        assertEquals("2025-06-10", tabs.getTabAt(0).getText().toString());
        assertEquals(List.of("Ayşe Demir", "Mehmet Kaya", "Zeynep Arslan", "Can Öztürk", "Elif Şahin", "Burak Koç", "Selin Aydın"),
                names(page));
        // The payment type is the value field inside the row's lytPaymentType include.
        assertEquals("Kapıda Ödeme", text(row(page, 0).findViewById(R.id.lytPaymentType), R.id.tvValue));
        assertTrue(page.requireView().findViewById(R.id.btnRoute).isShown());

        tabs.getTabAt(1).select();
        AppHarness.idleFor(100);
        assertEquals(List.of("Merve Kurt"), names(page));
    }

    @Test
    public void routeWithOneStoreSortsAtOnce() {
        // With a single store, S101, left to the courier, the route button sorts without the store
        // selector and sends S101 as both start and end.
        AppHarness.server.state().courierStores.retainAll(List.of("S101"));
        ShipmentsFragment page = openShipments();
        page.requireView().findViewById(R.id.btnRoute).performClick();
        JsonObject body = sortBody();
        assertEquals(List.of("S101", "S101"), List.of(body.get("startStoreCode").getAsString(), body.get("endStoreCode").getAsString()));
        assertMessage("Rota planlaması başarılı.");
        // The list loads again in route order, from the order nearest the store.
        AppHarness.waitFor(() -> "Can Öztürk".equals(firstCustomer(page)));
    }

    @Test
    public void routeWithSeveralStoresSortsFromTheChosenOnes() {
        ShipmentsFragment page = openShipments();
        page.requireView().findViewById(R.id.btnRoute).performClick();
        StoreSelectorDialog selector = dialog(StoreSelectorDialog.class);
        Spinner outgoing = selector.requireView().findViewById(R.id.spOutGoingStore);
        Spinner incoming = selector.requireView().findViewById(R.id.spInComingStore);
        // Of the four entries, index 2 is sent as start store S102 and index 3 as end store S103,
        // as the body check below shows.
        assertEquals(4, outgoing.getCount());
        // Nothing is sent until both stores are chosen.
        selector.requireView().findViewById(R.id.btnApprove).performClick();
        assertMessage("Lütfen çıkış mağazasını seçin.");
        outgoing.setSelection(2);
        incoming.setSelection(3);
        selector.requireView().findViewById(R.id.btnApprove).performClick();
        JsonObject body = sortBody();
        assertEquals(List.of("S102", "S103"), List.of(body.get("startStoreCode").getAsString(), body.get("endStoreCode").getAsString()));
        AppHarness.waitFor(() -> !selector.isAdded());
        assertMessage("Siparişler sıralandı.");
        // The list loads again in route order, from the order nearest the outgoing store.
        AppHarness.waitFor(() -> "Zeynep Arslan".equals(firstCustomer(page)));
    }

    @Test
    public void routeButtonWaitsWhileRoutingAndGoesWithoutRoutePlanning() {
        // While the server reports routing in progress, the route button is shown but not
        // clickable.
        AppHarness.server.state().routingInProgress = true;
        ShipmentsFragment page = openShipments();
        assertFalse(page.requireView().findViewById(R.id.btnRoute).isClickable());
        // A pull loads the list again; without route planning the route row goes.
        AppHarness.server.state().mobileRouteEnabled = false;
        // Called directly, as a pull-to-refresh would, so the list reloads under the changed
        // server state.
        page.onRefresh();
        AppHarness.waitFor(() -> page.requireView().findViewById(R.id.llRoute).getVisibility() == View.GONE);
    }

    @Test
    public void rowOpensTheDetailFilledFromTheOrder() {
        View detail = openDetail("Mehmet Kaya");
        assertEquals("Sipariş No: 100200302", text(detail, R.id.tvOrderNumber));
        assertEquals(10, ((ProgressBar) detail.findViewById(R.id.pbStatus)).getProgress());
        assertEquals(List.of("Mehmet Kaya", "Osmanağa Mah. Söğütlüçeşme Cad. No:44 Kadıköy/İstanbul", "44", "1", "2", "Kapıda Kredi Kartı", "1"),
                texts(detail, R.id.tvCustomer, R.id.tvLocation, R.id.tvBuildNumber, R.id.tvFloor, R.id.tvFlat, R.id.tvPaymentMethod, R.id.tvBag));
        assertTrue(detail.findViewById(R.id.tvCashPayment).isShown());
        View subOrders = detail.findViewById(R.id.orderDetailShipmentSubOrdersLayout);
        // The sub-order items are bound only after the header is tapped to expand the section,
        // hence the wait for two children.
        subOrders.findViewById(R.id.clHeader).performClick();
        RecyclerView items = subOrders.findViewById(R.id.recyclerView);
        AppHarness.waitFor(() -> items.getChildCount() == 2);
        assertEquals(List.of("Ekmek", "Domates"), List.of(text(items.getChildAt(0), R.id.tvOrderName), text(items.getChildAt(1), R.id.tvOrderName)));
        assertTrue(detail.findViewById(R.id.btnStartDistribution).isShown());
        // flMain is the cancellation banner, hidden for an order that is not cancelled; the
        // refunds card is hidden as well.
        assertFalse(detail.findViewById(R.id.flMain).isShown());
        assertFalse(detail.findViewById(R.id.orderDetailRefundsInformationLayout).findViewById(R.id.cvMain).isShown());
    }

    @Test
    public void orderCancelledThroughTheStoreShowsTheBannerInsteadOfTheProgress() {
        // Setting this reason code on the seeded order before opening makes the detail treat the
        // order as cancelled.
        AppHarness.server.state().seededOrder("SK1007").addProperty("nonDeliveryReasonCode", "CANCELLED_BY_CUSTOMER_VIA_OMS");
        View detail = openDetail("Selin Aydın");
        assertTrue(detail.findViewById(R.id.flMain).isShown());
        assertFalse(detail.findViewById(R.id.orderDetailProgressBarLayout).findViewById(R.id.clMain).isShown());
        // Paid at the door and back at the store: the refunds card asks for the money.
        assertTrue(detail.findViewById(R.id.orderDetailRefundsInformationLayout).findViewById(R.id.cvMain).isShown());
    }

    @Test
    public void productsAndSlipScreensShowTheOrder() {
        ShipmentsFragment page = openShipments();
        // The courier slides the row open and taps the products panel under it.
        View swipe = row(page, 0).findViewById(R.id.swipeLayout);
        long now = android.os.SystemClock.uptimeMillis();
        // Every touch is at half the swipe layout's height; only x changes.
        float y = swipe.getHeight() / 2f;
        // Each pair is a MotionEvent action and an x: down at 10, moves to 200 and 400, up at 400,
        // then down and up at 20, which taps the panel the drag opened.
        for (float[] touch : new float[][]{{0, 10}, {2, 200}, {2, 400}, {1, 400}, {0, 20}, {1, 20}}) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, (int) touch[0], touch[1], y, 0));
        }
        AppHarness.idleFor(0);
        OrderPreviewFragment preview = AppHarness.current(main, OrderPreviewFragment.class);
        AppHarness.waitFor(() -> list(preview).getChildCount() == 2);
        assertEquals(List.of("Ayşe Demir", "100200301"), texts(preview.requireView(), R.id.tvCustomer, R.id.tvOrderNumber));
        assertEquals(List.of("Süt 1 L", "2 Adet", "24.50 ₺"), texts(list(preview).getChildAt(0), R.id.tvName, R.id.tvPiece, R.id.tvPrice));

        // Back returns to the shipments list; openDetail then taps its navigation entry again.
        main.onBackPressed();
        AppHarness.idleFor(300);
        View detail = openDetail("Merve Kurt");
        detail.findViewById(R.id.tvSlipInfo).performClick();
        AppHarness.idleFor(0);
        // The slip is loaded into a WebView as HTML; Robolectric's shadow records the last
        // loadDataWithBaseURL call, so the markup is checked without drawing it.
        WebView web = AppHarness.current(main, OrderSlipFragment.class).requireView().findViewById(R.id.webView);
        AppHarness.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The slip heading holds the order code followed by the order number in parentheses.
        assertTrue(html, html.contains("Sipariş No: SK1012 (100200312)") && html.contains("<td>Ütü</td>"));
    }

    @Test
    public void callDialogDialsTheCustomerAndNavigationOpensTheMaps() {
        View detail = openDetail("Zeynep Arslan");
        detail.findViewById(R.id.btnCallCustomer).performClick();
        dialog(CallDialog.class).requireView().findViewById(R.id.btn_call_customer).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0505***4455", dial.getData().toString());

        ComponentName maps = new ComponentName("com.google.android.apps.maps", "Maps");
        // Robolectric's package manager knows no apps, so an activity with an ACTION_VIEW filter
        // for the google.navigation scheme is registered for the navigation intent to resolve to.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(maps);
        IntentFilter navigation = new IntentFilter(Intent.ACTION_VIEW);
        navigation.addCategory(Intent.CATEGORY_DEFAULT);
        navigation.addDataScheme("google.navigation");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(maps, navigation);
        detail.findViewById(R.id.btnGoToCustomer).performClick();
        // The destination is latitude and longitude with five decimals, separated by a comma and a
        // space, followed by the mode parameter.
        assertEquals("google.navigation:q=40.99300, 29.02300&mode=l", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void marketplaceOrderCallsThroughTheOrderNumberDialog() {
        // With a purchase channel set on the order, the call button opens CallChooseDialog instead
        // of CallDialog.
        AppHarness.server.state().seededOrder("SK1004").addProperty("purchaseChannel", "TRENDYOL");
        View detail = openDetail("Can Öztürk");
        detail.findViewById(R.id.btnCallCustomer).performClick();
        CallChooseDialog call = dialog(CallChooseDialog.class);
        assertEquals("Sipariş No: 1004", text(call.requireView(), R.id.tvOrderNumber));
        call.requireView().findViewById(R.id.btnCallCustomer).performClick();
        assertEquals("tel:0536***5566", shadowOf(main).getNextStartedActivity().getData().toString());
    }

    @Test
    public void orderWithoutPhoneNumberIsNotCalled() {
        AppHarness.server.state().seededOrder("SK1004").remove("phoneNumber");
        View detail = openDetail("Can Öztürk");
        detail.findViewById(R.id.btnCallCustomer).performClick();
        dialog(CallDialog.class).requireView().findViewById(R.id.btn_call_customer).performClick();
        assertMessage("Müşterinin telefon numarası bulunamadı.");
        // Without a number no dial intent is started; only the message dialog appears.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
