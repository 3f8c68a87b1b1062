/*
 * Exercises the foreground location service in three tests. One checks that the main screen starts
 * it and that real GPS fixes are uploaded, carrying the courier's plate once the account page has
 * stored it. The others check that a mocked fix stops the service and, with the main screen open,
 * brings up a notice once. Fixes are injected through the shadow LocationManager by fix, which
 * then idles for a second so the service can handle each one. Results are read from static flags
 * on LocationService, from the shadow application's started and stopped services, and from the GPS
 * signals the harness server recorded.
 */
package com.garvatix.ceptesokcourier.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.controller.activity.MockLocationInformationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

import app.prefs.PreferencesHelper;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /** A fix as the device's GPS reports it. */
    private static void fix(double latitude, double longitude, boolean mock) {
        // GPS provider with 5 m accuracy, stamped with the current wall-clock and elapsed-realtime
        // time so the fix is as fresh as a live reading.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The tests below show that a fix with this flag set raises mockLocationDetected and is
        // not uploaded, while one without it is.
        location.setMock(mock);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // One second of idling lets the location callback and any upload it starts finish before
        // the test looks at the result.
        AppHarness.idleFor(1000);
    }

    @Test
    public void theMainScreenStartsTheServiceWhichUploadsItsFixesWithThePlate() {
        MainActivity main = AppHarness.openMain();
        // The intent the main screen actually started is reused, so the service gets the same
        // extras as in the app; startCommand(0, 1) delivers it with start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        LocationService service = Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1).get();
        Notification ongoing = shadowOf(service).getLastForegroundNotification();
        // The foreground notification's first action is the stop-tracking button, read by its
        // resource text.
        assertEquals(service.getString(R.string.stop_tracking), ongoing.actions[0].title.toString());
        // This first fix is sent before any plate is stored, so only the second signal is checked
        // for the plate.
        fix(41.0082, 28.9784, false);
        // The account page stores the courier's plate, which the fixes carry from then on
        main.findViewById(R.id.llAccount).performClick();
        PreferencesHelper preferences = PreferencesHelper.Companion.getInstance(main);
        // Waits until the account page has saved the plate "34 KRY 101" in preferences, before the
        // second fix.
        AppHarness.waitFor(() -> "34 KRY 101".equals(preferences.get("PLATE_NUMBER")));
        fix(41.0100, 28.9800, false);
        // One signal per fix, in arrival order, so index 0 is the first fix and index 1 the
        // second.
        AppHarness.waitFor(() -> AppHarness.server.state().gpsSignals().size() == 2);
        List<JsonObject> signals = AppHarness.server.state().gpsSignals();
        assertEquals(41.0082, signals.get(0).get("latitude").getAsDouble(), 0);
        assertEquals("34 KRY 101", signals.get(1).get("plateNumber").getAsString());
        // A delta of 0 means the coordinate passes through unchanged: 28.9800 in the fix is 28.98
        // in the upload.
        assertEquals(28.98, signals.get(1).get("longitude").getAsDouble(), 0);
        assertTrue(LocationService.realLocationReceived);
    }

    @Test
    public void aMockFixStopsTheServiceAndIsNotUploaded() {
        // No activity asks for the permission here, so it is granted on the shadow application
        // before the service is built without an intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ServiceController<LocationService> controller = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertTrue(LocationService.isRunning);
        fix(41.0082, 28.9784, true);
        assertTrue(LocationService.mockLocationDetected);
        // A mocked fix makes the service call stopSelf, and its queue of fixes awaiting upload
        // stays empty.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(controller.get().pendingLocations.isEmpty());
        controller.destroy();
        // isRunning drops to false only once onDestroy has run, not at stopSelf.
        assertFalse(LocationService.isRunning);
    }

    @Test
    public void aMockFixOnTheMainScreenTellsTheCourierOnceAndLeavingTheNoticeStopsTheService() {
        MainActivity main = AppHarness.openMain();
        AppHarness.startLocationService(main);
        fix(41.0082, 28.9784, true);
        fix(41.0083, 28.9785, true);
        // Both mocked fixes together start exactly one notice activity from the main screen.
        Intent notice = shadowOf(main).getNextStartedActivity();
        assertEquals(MockLocationInformationActivity.class.getName(), notice.getComponent().getClassName());
        // The second mocked fix opens no second notice while the first is on screen
        assertNull(shadowOf(main).getNextStartedActivity());
        MockLocationInformationActivity screen = Robolectric.buildActivity(MockLocationInformationActivity.class, notice).setup().get();
        // The message view is found as the first child of the update button's parent.
        TextView message = (TextView) ((android.view.ViewGroup) screen.findViewById(R.id.btnUpdate).getParent()).getChildAt(0);
        assertEquals(screen.getString(R.string.mock_location_message), message.getText().toString());
        screen.findViewById(R.id.btnUpdate).performClick();
        assertTrue(screen.isFinishing());
        // Hands the main screen a cancelled result for the notice, as returning from it would; the
        // popup flag clears and the service is stopped.
        shadowOf(main).receiveResult(notice, Activity.RESULT_CANCELED, null);
        assertFalse(main.gpsPopupShown);
        assertEquals(LocationService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        // With the notice answered, a later mocked fix tells the courier again
        fix(41.0084, 28.9786, true);
        assertEquals(MockLocationInformationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
