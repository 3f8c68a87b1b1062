/*
 * Checks that the push-messaging service turns incoming data messages into notifications and acts
 * on them, and that it keeps and uploads a refreshed token. Each test starts the harness and
 * creates the service through Robolectric. It then calls the service's callbacks directly, with
 * messages built as string bundles. The notification comes back from the shadow
 * NotificationManager, and the outcome is judged by counting the requests recorded by the harness
 * server.
 */
package com.garvatix.ceptesokcourier.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.controller.activity.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferencesHelper;

/** The messaging host is not available: the service gets messages and tokens as the host hands them over. */
@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {
    /**
     * Created anew for every test, and used by both the push helper and the token test.
     */
    private FCMService service;

    @Before
    public void setUp() {
        AppHarness.start();
        // Building through Robolectric runs onCreate, so the service has a context for
        // getSystemService and getString before the first message arrives.
        service = Robolectric.buildService(FCMService.class).create().get();
    }

    @After
    public void tearDown() {
        // Undoes the harness started in setUp, once per test, so request counts in one test begin
        // from that test's own start.
        AppHarness.reset();
    }

    /**
     * Arguments are alternating key, value pairs: push("title", "A", "body", "B") puts title=A and
     * body=B. An odd count would index past the end on the last key.
     */
    private Notification push(String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Only id 0 is read, so this returns what the service last posted under that id; a
        // notification under another id would come back null here.
        return shadowOf(manager).getNotification(0);
    }

    private static int count(String request) {
        // Exact match on the method-and-path string, e.g. "GET courier/shipments" counts only that
        // call.
        return (int) AppHarness.server.state().requests().stream().filter(request::equals).count();
    }

    @Test
    public void aPushIsNotifiedOnItsChannelAndARouteCompletePushReloadsTheShipments() {
        MainActivity main = AppHarness.openMain();
        main.findViewById(R.id.llShipments).performClick();
        // Opening the shipments tab loads the list once; this baseline of 1 lets the later reload
        // show up as a second request.
        AppHarness.waitFor(() -> count("GET courier/shipments") == 1);
        // A sound of NEW_VIP_ORDER routes the push to its own channel rather than the default one.
        Notification vip = push("title", "Yeni VIP sipariş", "body", "SK1001", "sound", "NEW_VIP_ORDER");
        assertEquals("com.garvatix.ceptesokcourier.notification.new_vip_order_channel_v2.1", vip.getChannelId());
        assertEquals("Yeni VIP sipariş", shadowOf(vip).getContentTitle().toString());
        Notification route = push("title", "Rota hazır", "body", "Sıralama tamamlandı", "isRoutingComplete", "true");
        // With no sound key, the channel id comes from the default_notification_channel_id
        // resource.
        assertEquals(service.getString(R.string.default_notification_channel_id), route.getChannelId());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both channels must be registered, because on Android O and later a notification posted
        // to an unknown channel is not shown.
        assertNotNull(manager.getNotificationChannel(vip.getChannelId()));
        assertNotNull(manager.getNotificationChannel(route.getChannelId()));
        // The route push's tap target is the splash screen, not the main screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(route.contentIntent).getSavedIntent().getComponent().getClassName());
        // isRoutingComplete=true makes the open shipments list fetch again, giving the second GET.
        AppHarness.waitFor(() -> count("GET courier/shipments") == 2);
        // Idling a further 500 ms and finding the count still at 2 shows that the push reloads
        // exactly once.
        AppHarness.idleFor(500);
        assertEquals(2, count("GET courier/shipments"));
    }

    @Test
    public void aNewTokenIsStoredAndSentOnceAnUnchangedOneIsNot() {
        AppHarness.openMain();
        service.onNewToken("token-2");
        // The token is kept under FCM_TOKEN in preferences, and the server receiving it is checked
        // separately below.
        assertEquals("token-2", PreferencesHelper.Companion.getInstance(service).get("FCM_TOKEN"));
        AppHarness.waitFor(() -> "token-2".equals(AppHarness.server.state().pushToken()));
        // The same token again, plus a second of idling, must leave the upload count at 1, so an
        // unchanged token is not posted twice.
        service.onNewToken("token-2");
        AppHarness.idleFor(1000);
        assertEquals(1, count("POST courier/push-token"));
    }
}
