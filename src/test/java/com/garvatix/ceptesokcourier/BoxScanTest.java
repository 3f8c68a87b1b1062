/*
 * Drives the shipment detail screen of a seeded order through box barcode reads, then checks both
 * the screen and the requests the test server recorded. openDetail pushes the detail page and
 * waits for its box list to fill. scan renders a CODE_128 image, points the camera property at it
 * and opens the scanner. type enters a barcode through the manual input dialog. Store scans and
 * door scans go to different endpoints, and the door scan also carries the last known location.
 */
package com.garvatix.ceptesokcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.OrderDetailBoxAdapterItemBinding;
import com.garvatix.ceptesokcourier.service.LocationService;
import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout;
import com.google.android.gms.maps.model.LatLng;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import app.dialog.BarcodeManualInputDialog;
import app.dialog.ConfirmDialog;
import app.fragment.BaseFragmentActivity;
import app.screens.BarcodeScannerFragment;
import app.shipment.ShipmentDetailFragment;
import androidx.camera.core.CameraX;

/** Box barcodes read on the detail screen: by the camera at the store and at the door, and typed. */
@RunWith(RobolectricTestRunner.class)
public class BoxScanTest {
    /**
     * Holds the barcode images that scan writes; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MainActivity main;
    private ShipmentDetailFragment detail;

    @Before
    public void setUp() {
        AppHarness.start();
        // Gives every media source a default MediaInfo so the scanner's beep player can be loaded
        // under Robolectric's ShadowMediaPlayer.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main = AppHarness.openMain();
    }

    @After
    public void tearDown() {
        // Clears the image path that scan set, so no test sees a picture left over from another.
        System.clearProperty(CameraX.IMAGE_PROPERTY);
        AppHarness.reset();
    }

    private ShipmentDetailButtonsLayout openDetail(String orderNumber) {
        Bundle arguments = new Bundle();
        arguments.putString(ShipmentDetailFragment.extraKey, orderNumber);
        BaseFragmentActivity.pushFragment(main, ShipmentDetailFragment.class, arguments);
        // Waits until the detail page is on top and its box adapter has at least one row, because
        // marked reads the list's child views and would fail on an empty list.
        AppHarness.waitFor(() -> main.currentFragment instanceof ShipmentDetailFragment && boxList().getAdapter() != null
                && boxList().getAdapter().getItemCount() > 0);
        detail = (ShipmentDetailFragment) main.currentFragment;
        return detail.getBinding().shipmentDetailButtonsLayout;
    }

    private RecyclerView boxList() {
        return ((ShipmentDetailFragment) main.currentFragment).getBinding().orderDetailBoxListLayout.getBinding().recyclerView;
    }

    /** Whether the box list's row of the box shows it scanned. */
    private boolean marked(int row) {
        // Row is a child index of the RecyclerView; binding that child reaches the row's check
        // icon.
        ImageView checked = OrderDetailBoxAdapterItemBinding.bind(boxList().getChildAt(row)).ivChecked;
        // A row counts as scanned only when its icon was created from ic_box_scanned; any other
        // drawable reads as not scanned.
        return shadowOf(checked.getDrawable()).getCreatedFromResId() == R.drawable.ic_box_scanned;
    }

    /** Puts a picture of the barcode in front of the camera and opens the scanner from the detail screen. */
    private BarcodeScannerFragment scan(ShipmentDetailButtonsLayout buttons, String barcode) throws Exception {
        // Encodes the text as a 400 by 160 CODE_128 matrix; each set module becomes a black pixel
        // (0) and each clear one a white pixel (0xffffff).
        BitMatrix bars = new MultiFormatWriter().encode(barcode, BarcodeFormat.CODE_128, 400, 160);
        BufferedImage image = new BufferedImage(bars.getWidth(), bars.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                image.setRGB(x, y, bars.get(x, y) ? 0 : 0xffffff);
            }
        }
        // The file is named after the barcode, so two scans in one test each get their own
        // picture; newFile throws if that name already exists in the folder.
        File picture = folder.newFile(barcode + ".png");
        javax.imageio.ImageIO.write(image, "png", picture);
        // The camera reads its frame from the path held in this system property.
        System.setProperty(CameraX.IMAGE_PROPERTY, picture.getPath());
        assertTrue(buttons.getBinding().btnReadBoxBarcode.isShown());
        buttons.getBinding().btnReadBoxBarcode.performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof BarcodeScannerFragment);
        return (BarcodeScannerFragment) main.currentFragment;
    }

    private ConfirmDialog dialogSaying(int text) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns the first ConfirmDialog whose message equals the given string resource, or
            // null when none is showing, so callers test the result against null.
            if (fragment instanceof ConfirmDialog && main.getString(text).equals(((ConfirmDialog) fragment).message)) {
                return (ConfirmDialog) fragment;
            }
        }
        return null;
    }

    private BarcodeManualInputDialog type(ShipmentDetailButtonsLayout buttons, String barcode) {
        assertTrue(buttons.getBinding().ivManuelInput.isShown());
        buttons.getBinding().ivManuelInput.performClick();
        // Idling lets the transaction that adds the dialog run before the dialog is looked up; get
        // throws if no manual input dialog was added.
        AppHarness.idleFor(0);
        BarcodeManualInputDialog dialog = (BarcodeManualInputDialog) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BarcodeManualInputDialog).findFirst().get();
        ((android.widget.EditText) dialog.requireDialog().findViewById(R.id.et_barcode)).setText(barcode);
        dialog.requireDialog().findViewById(R.id.btn_approve).performClick();
        AppHarness.idleFor(0);
        return dialog;
    }

    @Test
    public void cameraReadsABoxAtTheStore() throws Exception {
        ShipmentDetailButtonsLayout buttons = openDetail("SK1001");
        BarcodeScannerFragment scanner = scan(buttons, "BX1001-1");
        // Waits both for the scanner to close back to this same detail instance and for the
        // success dialog to appear.
        AppHarness.waitFor(() -> main.currentFragment == detail && dialogSaying(R.string.box_scanned) != null);
        assertEquals("BX1001-1", AppHarness.server.state().lastBody("orders/boxes/scan-at-store").get("barcode").getAsString());
        // The closed scanner let go of its beep.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(scanner.mediaPlayerLazy.getValue()).getState());
        // Only the first box of SK1001 was read, so row 0 turns to scanned while row 1 stays
        // unscanned.
        AppHarness.waitFor(() -> marked(0));
        assertFalse(marked(1));
    }

    @Test
    public void cameraReadsABoxAtTheDoorWithTheLocation() throws Exception {
        ShipmentDetailButtonsLayout buttons = openDetail("SK1012");
        assertFalse(marked(0));
        // Sets the position the door scan reports; the request body must carry it unchanged,
        // checked to within 1e-9.
        LocationService.lastLatLng = new LatLng(40.977, 29.05);
        scan(buttons, "BX1012-1");
        AppHarness.waitFor(() -> main.currentFragment == detail && dialogSaying(R.string.box_scanned) != null);
        com.google.gson.JsonObject body = AppHarness.server.state().lastBody("orders/boxes/scan-at-customer");
        assertEquals("BX1012-1", body.get("barcode").getAsString());
        assertEquals(40.977, body.get("latitude").getAsDouble(), 1e-9);
        assertEquals(29.05, body.get("longitude").getAsDouble(), 1e-9);
        AppHarness.waitFor(() -> marked(0));
        assertFalse(marked(1));
    }

    @Test
    public void typedBarcodesMarkBoxesAndTheLastOneSendsTheOrderOut() {
        ShipmentDetailButtonsLayout buttons = openDetail("SK1001");
        // The typed value has a space on each side, yet the server records BX1001-1, so the entry
        // is trimmed before it is sent.
        type(buttons, " BX1001-1 ");
        AppHarness.waitFor(() -> marked(0));
        assertEquals(List.of("BX1001-1"), AppHarness.server.state().scannedBoxes("SK1001"));
        // Every box read at the store: the order leaves with the courier and the detail closes.
        type(buttons, "BX1001-2");
        AppHarness.waitFor(() -> !(main.currentFragment instanceof ShipmentDetailFragment));
        assertEquals("IN_TRANSIT", AppHarness.server.state().status("SK1001"));
    }

    @Test
    public void aBarcodeOfNoBoxOfTheOrderShowsTheError() {
        ShipmentDetailButtonsLayout buttons = openDetail("SK1001");
        // BX1012-1 belongs to order SK1012, as the door scan test shows, so on SK1001 it raises
        // the not-related error and no store scan is sent.
        type(buttons, "BX1012-1");
        assertTrue(dialogSaying(R.string.barcode_not_realated_order) != null);
        assertTrue(AppHarness.server.state().lastBody("orders/boxes/scan-at-store") == null);
    }

    @Test
    public void anEmptyTypedEntryIsRefused() {
        ShipmentDetailButtonsLayout buttons = openDetail("SK1001");
        // Three spaces trim to nothing: the empty-entry error shows, the input dialog stays added
        // for another try, and nothing reaches the server.
        BarcodeManualInputDialog dialog = type(buttons, "   ");
        assertTrue(dialogSaying(R.string.barcode_manual_input_empty) != null);
        assertTrue(dialog.isAdded());
        assertTrue(AppHarness.server.state().lastBody("orders/boxes/scan-at-store") == null);
    }
}
