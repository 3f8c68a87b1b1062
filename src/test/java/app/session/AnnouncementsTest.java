/*
 * Tests that each unread announcement opens one AnnouncementDialog when the main activity starts.
 * It also tests that a later announcement push shows none once those are acknowledged. shownTitles
 * collects the subtitle of every AnnouncementDialog among the activity's fragments. After the ok
 * buttons are tapped, the test hands a data-only push to FCMService. A change of
 * AnnouncementController.activeInstance.lastResponse is the sign that the push made the
 * announcements load again.
 */
package app.session;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.service.FCMService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.courier.ContentPageData;
import app.dialog.AnnouncementDialog;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    private static List<String> shownTitles(MainActivity main) {
        List<String> titles = new ArrayList<>();
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnnouncementDialog) {
                titles.add(((TextView) ((AnnouncementDialog) fragment).requireView().findViewById(R.id.tv_sub_title)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void theUnreadOnesShowOneDialogEachAndAnAnnouncementPushWithNoneLeftShowsNone() {
        MainActivity main = AppHarness.openMain();
        AppHarness.idleFor(1500);
        // Two dialogs are expected, listed in the order the fragment manager holds them.
        AppHarness.waitFor(() -> shownTitles(main).size() == 2);
        assertEquals(List.of("Yeni vardiya düzeni", "Bayram mesaisi"), shownTitles(main));
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AnnouncementDialog) {
                ((AnnouncementDialog) fragment).requireView().findViewById(R.id.btn_ok).performClick();
            }
        }
        // Kept by reference: the wait below compares identity, so any new response ends it, even
        // one equal in content.
        ContentPageData first = AnnouncementController.activeInstance.lastResponse;
        Bundle data = new Bundle();
        data.putString("notificationType", "ANNOUNCEMENT");
        data.putString("showNotification", "false");
        // Robolectric creates the service, and the push Bundle is delivered straight to
        // onMessageReceived.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        AppHarness.waitFor(() -> AnnouncementController.activeInstance.lastResponse != first);
        AppHarness.idleFor(100);
        // After the reload no dialog is open, so the announcements already acknowledged are not
        // shown again.
        assertEquals(List.of(), shownTitles(main));
    }
}
