/*
 * Drives the main activity's shipment detail screen through whole delivery flows. These cover
 * starting distribution, arriving, delivering with payments, failed deliveries, problem reports,
 * returned items and handing money in at the store. Each test opens an order much as the list row
 * does, with the courier placed by setting LocationService.lastLatLng. It then taps real views and
 * confirm dialogs through helpers that wait for the screen and idle the looper. Results are
 * checked against the server's order statuses, its count of POSTs per endpoint and the last body
 * sent to each endpoint.
 */
package com.garvatix.ceptesokcourier.view.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.LayoutOrderDetailCustomerInformationBinding;
import com.garvatix.ceptesokcourier.databinding.LayoutShipmentDetailButtonsBinding;
import com.garvatix.ceptesokcourier.service.LocationService;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.delivery.adapter.ChangeOrderAdapter;
import app.dialog.BarcodeManualInputDialog;
import app.dialog.ConfirmDialog;
import app.dialog.PaymentTypeSelectorDialog;
import app.dialog.PochetteInformationDialog;
import app.dialog.RefundProductDialog;
import app.fragment.BaseFragmentActivity;
import app.shipment.NotDeliveredReasonsFragment;
import app.shipment.ProblemStatementFragment;
import app.shipment.ShipmentDetailFragment;
import standin.CourierState;

/** The shipment detail's actions, pressed as a courier presses them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShipmentActionsTest {
    /**
     * Exact text of the confirm dialog shown when the courier is too far from the customer; saying
     * matches it verbatim, so any change in wording fails the match.
     */
    private static final String TOO_FAR = "Müşteri adresine uzaksınız. Yine de devam etmek istiyor musunuz?";
    private MainActivity main;
    /**
     * Server state returned by starting the harness, read for statuses, request counts and request
     * bodies.
     */
    private CourierState server;

    @Before
    public void setUp() {
        server = AppHarness.start().state();
        main = AppHarness.openMain();
        // Set after openMain and before any detail opens, so the buttons that wait for a real fix
        // start enabled; theLocationButtonsWaitForARealFix clears it again.
        LocationService.realLocationReceived = true;
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /** Opens the order's detail as its row in the shipments list does, with the courier at the point. */
    private ShipmentDetailFragment open(String orderNumber, double latitude, double longitude) {
        // Static position set before the fragment is pushed, so the detail and its later requests
        // use this point; later tests move it between taps to change the distance.
        LocationService.lastLatLng = new LatLng(latitude, longitude);
        return show(orderNumber);
    }

    private ShipmentDetailFragment show(String orderNumber) {
        Bundle bundle = new Bundle();
        bundle.putString(ShipmentDetailFragment.extraKey, orderNumber);
        BaseFragmentActivity.pushFragment(main, ShipmentDetailFragment.class, bundle);
        // The detail counts as loaded only once its buttons layout holds a server response, not
        // merely when the fragment is current.
        AppHarness.waitFor(() -> main.currentFragment instanceof ShipmentDetailFragment
                && ((ShipmentDetailFragment) main.currentFragment).binding.shipmentDetailButtonsLayout.response != null);
        // A further 100 ms lets the views bound from that response lay out before a test reads
        // them.
        AppHarness.idleFor(100);
        return (ShipmentDetailFragment) main.currentFragment;
    }

    private static LayoutShipmentDetailButtonsBinding buttons(ShipmentDetailFragment detail) {
        return detail.binding.shipmentDetailButtonsLayout.getBinding();
    }

    private static void tap(View view) {
        // performClick works even on a hidden view, so this check keeps a test from pressing a
        // button the courier could not see.
        assertTrue("not on screen: " + view, view.isShown());
        view.performClick();
        // 50 ms of idling lets the click handler and the work it posts run before the next step.
        AppHarness.idleFor(50);
    }

    private static void until(BooleanSupplier condition) {
        AppHarness.waitFor(condition);
        AppHarness.idleFor(100);
    }

    /** The dialog of the type on screen, the last one shown. */
    private <T extends Fragment> T shown(Class<T> type) {
        // One-element array, because the lambda may only capture effectively final locals yet must
        // hand the match back.
        Object[] found = new Object[1];
        AppHarness.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Later matches overwrite earlier ones, so the last fragment of the type wins; a
                // null view skips dialogs that are dismissed or not yet created.
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    found[0] = fragment;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The confirm dialog on screen with the message. */
    private ConfirmDialog saying(String message) {
        ConfirmDialog[] found = new ConfirmDialog[1];
        AppHarness.waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Matching on the tvMessage text tells apart several confirm dialogs that are on
                // screen at once.
                if (fragment instanceof ConfirmDialog && fragment.getView() != null
                        && message.equals(text(fragment.getView(), R.id.tvMessage))) {
                    found[0] = (ConfirmDialog) fragment;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void press(Fragment dialog, int id) {
        tap(dialog.requireView().findViewById(id));
    }

    /** Picks the entry as the dropdown does (Robolectric's one-argument setSelection reports it twice). */
    private static void choose(View spinner, int position) {
        ((Spinner) spinner).setSelection(position, false);
        // The 50 ms idle lets the selection listener react before the next step.
        AppHarness.idleFor(50);
    }

    private int sent(String url) {
        // Counts POSTs only: sent("orders/deliver") matches exactly "POST orders/deliver".
        return (int) server.requests().stream().filter(("POST " + url)::equals).count();
    }

    /** The shown list row whose name reads so. */
    private static View row(RecyclerView list, String name) {
        // Only rows currently laid out are searched; a row not bound on screen ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tvOrderName))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Receivers of the real-location broadcast that LocalBroadcastManager holds. */
    private int locationReceivers() throws Exception {
        // Reads LocalBroadcastManager's private mActions map, which is keyed by action string, by
        // reflection; the field name is tied to that library's internals.
        Field actions = LocalBroadcastManager.class.getDeclaredField("mActions");
        actions.setAccessible(true);
        List<?> records = ((Map<?, List<?>>) actions.get(LocalBroadcastManager.getInstance(main))).get("ACTION_REAL_LOCATION_RECEIVED");
        // No list for the action means no receiver is registered, counted as 0.
        return records == null ? 0 : records.size();
    }

    @Test
    public void anAssignedBoxOrderShowsItsCustomerAndTheClosedDetailStopsHearingTheLocation() throws Exception {
        // Baseline, since the main screen may already listen for the same action.
        int before = locationReceivers();
        ShipmentDetailFragment detail = open("SK1001", 40.985, 29.029);
        LayoutOrderDetailCustomerInformationBinding customer = detail.binding.orderDetailCustomerInformationLayout.getBinding();
        assertTrue(customer.clCustomerInformationDetail.isShown());
        tap(customer.clHeader);
        assertFalse(customer.clCustomerInformationDetail.isShown());
        // Opening the detail adds exactly one receiver, which is removed again once the detail is
        // left.
        assertEquals(before + 1, locationReceivers());

        main.onBackPressed();
        until(() -> main.currentFragment != detail);
        assertEquals(before, locationReceivers());
    }

    @Test
    public void startDistributionShowsTheBagCountThenSetsOut() {
        ShipmentDetailFragment detail = open("SK1002", 40.98720, 29.02600);
        // Before distribution starts, the at-address button is hidden.
        assertFalse(buttons(detail).btnAtCustomerAddress.isShown());
        tap(buttons(detail).btnStartDistribution);

        PochetteInformationDialog bags = shown(PochetteInformationDialog.class);
        until(() -> bags.requireView().findViewById(R.id.ll_main).isShown());
        assertEquals("Üzerinizde 1 poşet bulunuyor.", text(bags.requireView(), R.id.tv_message));
        // The status is still unchanged while the bag dialog is open; only the positive button
        // starts distribution.
        assertEquals("ASSIGNED_TO_COURIER", server.status("SK1002"));
        press(bags, R.id.btn_positive);

        until(() -> "IN_TRANSIT".equals(server.status("SK1002")));
        saying(main.getString(R.string.message_distribution_start));
        // After the success message, the detail is no longer the current fragment.
        assertFalse(main.currentFragment instanceof ShipmentDetailFragment);
    }

    @Test
    public void aRefusedStartShowsTheServersMessage() {
        // With no shift started, the server refuses the start, and its own message is shown in the
        // confirm dialog.
        server.shiftStarted = false;
        ShipmentDetailFragment detail = open("SK1002", 40.98720, 29.02600);
        tap(buttons(detail).btnStartDistribution);
        PochetteInformationDialog bags = shown(PochetteInformationDialog.class);
        until(() -> bags.requireView().findViewById(R.id.ll_main).isShown());
        press(bags, R.id.btn_positive);

        press(saying("Vardiya başlatılmadı"), R.id.btnPositive);
        assertEquals("ASSIGNED_TO_COURIER", server.status("SK1002"));
        // The refused start leaves both the order's status and the open detail as they were.
        assertSame(detail, main.currentFragment);
    }

    @Test
    public void theLocationButtonsWaitForARealFix() {
        LocationService.realLocationReceived = false;
        // show, not open, so no position is set here; the cleared flag alone keeps both location
        // buttons disabled.
        ShipmentDetailFragment detail = show("SK1004");
        assertFalse(buttons(detail).btnDelivered.isEnabled());
        assertFalse(buttons(detail).btnNotDelivered.isEnabled());

        // The location service keeps the fix and tells the screens that a real one came.
        LocationService.lastLatLng = new LatLng(40.98900, 29.02500);
        LocationService.realLocationReceived = true;
        // The action string the detail listens for; receiving it with the flag set enables the
        // buttons again.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("ACTION_REAL_LOCATION_RECEIVED"));
        AppHarness.idleFor(50);
        assertTrue(buttons(detail).btnDelivered.isEnabled());
        assertTrue(buttons(detail).btnNotDelivered.isEnabled());
    }

    @Test
    public void atCustomerAddressFarAwayAsksThenResendsApproved() {
        ShipmentDetailFragment detail = open("SK1003", 40.98720, 29.02600);
        tap(buttons(detail).btnAtCustomerAddress);

        ConfirmDialog far = saying(TOO_FAR);
        assertEquals("IN_TRANSIT", server.status("SK1003"));
        // The first request carries no approved field; the server answers with the too-far
        // question and leaves the status IN_TRANSIT.
        assertFalse(server.lastBody("orders/at-customer-address").has("approved"));
        press(far, R.id.btnPositive);

        until(() -> "AT_CUSTOMER_ADDRESS".equals(server.status("SK1003")));
        // Confirming resends the same request with approved=true, and only then does the status
        // move.
        assertTrue(server.lastBody("orders/at-customer-address").get("approved").getAsBoolean());
        until(() -> buttons(detail).llDeliver.isShown());
        assertFalse(buttons(detail).btnAtCustomerAddress.isShown());
    }

    @Test
    public void notDeliveredNeedsAReasonThenTheCourierGoesBackToTheStore() {
        ShipmentDetailFragment detail = open("SK1004", 40.98900, 29.02500);
        tap(buttons(detail).btnNotDelivered);
        until(() -> main.currentFragment instanceof NotDeliveredReasonsFragment);
        NotDeliveredReasonsFragment reasons = (NotDeliveredReasonsFragment) main.currentFragment;
        // Five reasons come from the server before any can be picked.
        until(() -> reasons.binding.recyclerView.getChildCount() == 5);

        // Without a reason the confirm only tells the courier to choose one.
        tap(reasons.binding.btnSave);
        press(saying(main.getString(R.string.not_delivered_reason_not_selected)), R.id.btnPositive);
        // Saving without a reason only shows the prompt, so not-delivered has no POST at all.
        assertEquals(0, sent("orders/not-delivered"));

        // The second row is the reason with id 2, named "Adres hatalı" in the confirm text below.
        tap(reasons.binding.recyclerView.getChildAt(1));
        // Surrounding spaces are trimmed before sending, as the note asserted below shows.
        reasons.binding.etCourierNote.setText(" Adres bulunamadı ");
        tap(reasons.binding.btnSave);
        press(saying(main.getString(R.string.not_delivered_reason_confirm, "Adres hatalı")), R.id.btnPositive);

        until(() -> "NOT_DELIVERED".equals(server.status("SK1004")));
        JsonObject body = server.lastBody("orders/not-delivered");
        assertEquals(2, body.get("nonDeliveryReasonId").getAsInt());
        assertEquals("Adres bulunamadı", body.get("nonDeliveryCourierNote").getAsString());
        // The latitude sent is the position set by open, 40.989.
        assertEquals(40.989, body.get("latitude").getAsDouble(), 1e-9);
        // After the failed delivery the detail comes back offering the back-to-store button in
        // place of the deliver row.
        until(() -> main.currentFragment == detail && buttons(detail).btnBackToStore.isShown());
        assertFalse(buttons(detail).llDeliver.isShown());

        tap(buttons(detail).btnBackToStore);
        until(() -> "ARRIVED_AT_STORE".equals(server.status("SK1004")));
        saying(main.getString(R.string.message_back_to_store));
    }

    @Test
    public void aProblemIsReportedAndTheDetailReloads() {
        ShipmentDetailFragment detail = open("SK1003", 40.99300, 29.02300);
        tap(buttons(detail).btnProblemStatement);
        until(() -> main.currentFragment instanceof ProblemStatementFragment);
        ProblemStatementFragment problem = (ProblemStatementFragment) main.currentFragment;
        // Four problem types are loaded before one is picked; the second row carries id 2.
        until(() -> problem.binding.recyclerView.getChildCount() == 4);

        tap(problem.binding.recyclerView.getChildAt(1));
        problem.binding.etCourierNote.setText("Peynir eksik");
        // Detail loads before saving, so a reload after the report shows up as a larger count.
        int loads = sent("orders/detail");
        tap(problem.binding.btnSave);
        press(saying(main.getString(R.string.problem_statement_confirm, "Eksik ürün")), R.id.btnPositive);

        until(() -> server.problems().size() == 1);
        JsonObject report = server.problems().get(0);
        assertEquals("SK1003", report.get("orderNumber").getAsString());
        assertEquals(2, report.get("orderProblemTypeId").getAsInt());
        assertEquals("Peynir eksik", report.get("courierNote").getAsString());
        saying(main.getString(R.string.problem_statement_sent));
        until(() -> main.currentFragment == detail && sent("orders/detail") > loads);
    }

    @Test
    public void aTransformationOrderIsPaidSplitWithItsChangeItemAndHandedInAtTheStore() {
        ShipmentDetailFragment detail = open("SK1012", 40.97700, 29.05000);
        // Both boxes are typed in by hand; each scan waits for its POST before the next begins, so
        // the two never overlap.
        for (String barcode : new String[]{"BX1012-1", "BX1012-2"}) {
            int scans = sent("orders/boxes/scan-at-customer");
            tap(buttons(detail).ivManuelInput);
            BarcodeManualInputDialog input = shown(BarcodeManualInputDialog.class);
            ((EditText) input.requireView().findViewById(R.id.et_barcode)).setText(barcode);
            press(input, R.id.btn_approve);
            until(() -> sent("orders/boxes/scan-at-customer") > scans);
        }
        // Scanning the boxes moves the order to AT_CUSTOMER_ADDRESS and shows the deliver row.
        until(() -> "AT_CUSTOMER_ADDRESS".equals(server.status("SK1012")) && buttons(detail).llDeliver.isShown());

        // Delivery waits until the change item is picked up.
        tap(buttons(detail).btnDelivered);
        press(saying(main.getString(R.string.please_different_order_items)), R.id.btnPositive);
        OrderDetailShipmentSubOrdersLayout items = detail.binding.orderDetailShipmentSubOrdersLayout;
        tap(items.getBinding().clHeader);
        // A row left by an item with no change reason shows the reason again for this one.
        ChangeOrderAdapter.ChangeOrderViewHolder reused = items.adapter.onCreateViewHolder(items.getBinding().recyclerView, 0);
        reused.binding.tvChangeReason.setVisibility(View.GONE);
        items.adapter.onBindViewHolder(reused, 0);
        assertEquals(View.VISIBLE, reused.binding.tvChangeReason.getVisibility());
        // Entry 1 on the "Ütü" row's spinner marks the change item as picked up, sent later as
        // changeItemPickedUp=true.
        choose(row(items.getBinding().recyclerView, "Ütü").findViewById(R.id.spChangeOrder), 1);
        AppHarness.idleFor(100);

        // Far from the door: the server asks, the courier declines the card payment.
        LocationService.lastLatLng = new LatLng(40.98720, 29.02600);
        tap(buttons(detail).btnDelivered);
        PaymentTypeSelectorDialog payment = shown(PaymentTypeSelectorDialog.class);
        assertEquals("79.90 ₺ müşteriden tahsil edilecek", text(payment.requireView(), R.id.tv_title));
        // Entry 2 is card on delivery, sent as CASH_ON_DELIVERY_BY_CREDIT_CARD.
        choose(payment.requireView().findViewById(R.id.sp_payment_type), 2);
        press(payment, R.id.btn_approve);
        press(saying(TOO_FAR), R.id.btnNegative);
        assertEquals("AT_CUSTOMER_ADDRESS", server.status("SK1012"));
        // Declining still leaves a recorded deliver body, so the question is asked after the
        // request has reached the server, and the status stays AT_CUSTOMER_ADDRESS.
        assertEquals("CASH_ON_DELIVERY_BY_CREDIT_CARD",
                server.lastBody("orders/deliver").getAsJsonArray("payments").get(0).getAsJsonObject().get("type").getAsString());

        // A split that does not add up to the charge is refused; one that does goes out.
        tap(buttons(detail).btnDelivered);
        PaymentTypeSelectorDialog split = shown(PaymentTypeSelectorDialog.class);
        // Entry 3 is the split payment, which shows both the cash and the card amount fields.
        choose(split.requireView().findViewById(R.id.sp_payment_type), 3);
        AppHarness.idleFor(50);
        ((EditText) split.requireView().findViewById(R.id.et_cash)).setText("40");
        ((EditText) split.requireView().findViewById(R.id.et_credit_card)).setText("30");
        press(split, R.id.btn_approve);
        press(saying(main.getString(R.string.payment_dialog_message_invalid_total_amount)), R.id.btnPositive);
        // 40 + 30 = 70 is not 79.90, so the dialog refuses it before sending; the one deliver POST
        // is still the declined one.
        assertEquals(1, sent("orders/deliver"));
        ((EditText) split.requireView().findViewById(R.id.et_credit_card)).setText("39.90");
        press(split, R.id.btn_approve);
        press(saying(TOO_FAR), R.id.btnPositive);

        until(() -> "DELIVERED".equals(server.status("SK1012")));
        JsonObject delivery = server.lastBody("orders/deliver");
        assertTrue(delivery.get("approved").getAsBoolean());
        // Cash comes first, then card; prices are sent as numbers, 40.0 and 39.9.
        assertEquals("[{\"type\":\"CASH_ON_DELIVERY\",\"price\":40.0},{\"type\":\"CASH_ON_DELIVERY_BY_CREDIT_CARD\",\"price\":39.9}]",
                delivery.get("payments").toString());
        // The change item is listed once, with quantity 1.0 and picked up.
        assertEquals("[{\"productCode\":\"P130\",\"quantity\":1.0,\"changeItemPickedUp\":true}]", delivery.get("orderItems").toString());
        saying(main.getString(R.string.message_order_delivered));

        // At the store the cash and the card slip are handed in one by one, then the old item.
        ShipmentDetailFragment back = open("SK1012", 40.98720, 29.02600);
        tap(buttons(back).btnBackToStore);
        until(() -> buttons(back).btnHandCreditCardPartialPayment.isShown());
        assertEquals("ARRIVED_AT_STORE", server.status("SK1012"));
        // A split payment shows separate cash and card hand-in buttons; the whole-cash button
        // stays hidden.
        assertFalse(buttons(back).btnHandCashPayment.isShown());
        tap(buttons(back).btnHandCashPartialPayment);
        press(saying(main.getString(R.string.message_are_you_sure_to_confirm_hand_cash_payment)), R.id.btnPositive);
        until(() -> !buttons(back).btnHandCashPartialPayment.isShown());
        assertFalse(server.order("SK1012").get("hasNotDeliveredCashToReturn").getAsBoolean());
        // Handing in the cash clears only the cash flag, while the card slip is still due.
        assertTrue(server.order("SK1012").get("hasCreditCardToReturn").getAsBoolean());
        tap(buttons(back).btnHandCreditCardPartialPayment);
        press(saying(main.getString(R.string.message_are_you_sure_to_confirm_cash_return)), R.id.btnPositive);
        until(() -> !buttons(back).btnHandCreditCardPartialPayment.isShown());
        assertFalse(server.order("SK1012").get("hasCreditCardToReturn").getAsBoolean());
        tap(buttons(back).btnDeliverReturned);
        press(saying(main.getString(R.string.message_are_you_sure_to_returned_order_deliver)), R.id.btnPositive);
        // Handing in the returned goods clears the last flag, hasNotDeliveredProductToReturn.
        until(() -> !server.order("SK1012").get("hasNotDeliveredProductToReturn").getAsBoolean());
        saying(main.getString(R.string.message_confirm_return));
    }

    @Test
    public void theWholeCashIsHandedInAtTheStore() {
        ShipmentDetailFragment detail = open("SK1007", 40.98720, 29.02600);
        // With a single cash payment, the button carries the hand_cash_payment_return text.
        assertEquals(main.getString(R.string.hand_cash_payment_return), buttons(detail).btnHandCashPayment.getText().toString());
        tap(buttons(detail).btnHandCashPayment);
        press(saying(main.getString(R.string.message_are_you_sure_to_confirm_hand_cash_payment)), R.id.btnPositive);

        until(() -> !server.order("SK1007").get("hasNotDeliveredCashToReturn").getAsBoolean());
        JsonObject body = server.lastBody("orders/confirm-payment");
        assertEquals("CASH_ON_DELIVERY", body.get("paymentType").getAsString());
        // Whole-cash hand-in sends CASH_ON_DELIVERY with isActionRequired=true.
        assertTrue(body.get("isActionRequired").getAsBoolean());
        saying(main.getString(R.string.message_order_cash_delivered));
        // The returned goods are still due, so the detail reloads without the cash button.
        until(() -> !buttons(detail).btnHandCashPayment.isShown());
        assertTrue(buttons(detail).btnDeliverReturned.isShown());
    }

    @Test
    public void aProductIsReturnedAtTheDoorWithTheChosenCountAndTheReturnIsUndone() {
        ShipmentDetailFragment detail = open("SK1004", 40.98900, 29.02500);
        OrderDetailShipmentSubOrdersLayout items = detail.binding.orderDetailShipmentSubOrdersLayout;
        // The item list stays collapsed until its header is tapped.
        assertFalse(items.getBinding().recyclerView.isShown());
        tap(items.getBinding().clHeader);
        tap(row(items.getBinding().recyclerView, "Makarna 500 g").findViewById(R.id.ivCancel));

        RefundProductDialog refund = shown(RefundProductDialog.class);
        // The four reasons arrive from the server, so the test waits for them before choosing.
        until(() -> ((Spinner) refund.requireView().findViewById(R.id.sp_reason)).getCount() == 4);
        Spinner count = refund.requireView().findViewById(R.id.sp_count);
        // Five entries for this line, whose quantity is 4 (see the last assertion); the chosen
        // position is sent as the quantity, so entry 3 returns 3.
        assertEquals(5, count.getCount());
        // Without a reason nothing is returned.
        choose(count, 3);
        press(refund, R.id.btn_cancel_product);
        // Without a reason, the dialog shows this toast and sends nothing.
        assertEquals("Lütfen Hata Sebebi Seçiniz", ShadowToast.getTextOfLatestToast());
        // Reason entry 1 is sent as returnReasonId 1.
        choose(refund.requireView().findViewById(R.id.sp_reason), 1);
        press(refund, R.id.btn_cancel_product);

        until(() -> server.order("SK1004").has("returnedOrderItemList"));
        JsonObject body = server.lastBody("orders/return-item");
        assertEquals("P401", body.get("productCode").getAsString());
        assertEquals(3, body.get("quantity").getAsInt());
        assertEquals(1, body.get("returnReasonId").getAsInt());
        OrderDetailRefundsSubOrdersLayout returned = detail.binding.orderDetailRefundsSubOrdersLayout;
        until(() -> returned.getBinding().cvMain.isShown());
        // 4 ordered minus 3 returned leaves "1 Adet" on the item row.
        assertEquals("1 Adet", text(row(items.getBinding().recyclerView, "Makarna 500 g"), R.id.tvOrderCount));

        tap(returned.getBinding().clHeader);
        View returnedRow = row(returned.getBinding().recyclerView, "Makarna 500 g");
        // The returned list shows the 3 taken back; tapping its cancel icon undoes the return.
        assertEquals("3 Adet", text(returnedRow, R.id.tvOrderCount));
        tap(returnedRow.findViewById(R.id.ivCancel));

        until(() -> server.order("SK1004").getAsJsonArray("returnedOrderItemList").size() == 0);
        assertEquals("P401", server.lastBody("orders/revert-return-item").get("productCode").getAsString());
        until(() -> !returned.getBinding().cvMain.isShown());
        // Reverting empties returnedOrderItemList and restores the full 4 on the item row.
        assertEquals("4 Adet", text(row(items.getBinding().recyclerView, "Makarna 500 g"), R.id.tvOrderCount));
    }
}
