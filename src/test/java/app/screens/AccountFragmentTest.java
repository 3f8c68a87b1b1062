/*
 * Tests the account screen reached from the side menu and the start of a shift from it. Each test
 * starts the harness and opens the main activity; openAccount, also used by PlateListFragmentTest,
 * taps the menu's account entry and returns the current AccountFragment. The three tests differ in
 * location: a fix at a store, a fix away from a store, and no fix at all. Each checks what the
 * screen shows, what is stored in preferences and the coordinates posted to the server.
 * dialogSaying finds a shown ConfirmDialog by its exact message.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.controller.fragment.SideMenuFragment;
import com.garvatix.ceptesokcourier.databinding.FragmentAccountBinding;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.duties.DutiesFragment;
import app.prefs.PreferencesHelper;

/** The account from the side menu and the start of shift, with and without a location fix. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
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

    /** Opens the account from the side menu, as the courier does. */
    static AccountFragment openAccount(MainActivity main) {
        // The menu is a fragment hosted in R.id.frMenu, so its binding is reached through the
        // fragment manager, not through the activity's views.
        SideMenuFragment menu = (SideMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.frMenu);
        menu.getBinding().llAccount.performClick();
        // Lets the work queued by the click run before the current fragment is looked up.
        AppHarness.idleFor(0);
        return AppHarness.current(main, AccountFragment.class);
    }

    private ConfirmDialog dialogSaying(String message) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Matching on the message text tells this dialog apart from any other ConfirmDialog
            // open at the same time; null means none is shown yet, and waitFor keeps polling.
            if (fragment instanceof ConfirmDialog && message.equals(((ConfirmDialog) fragment).message)) {
                return (ConfirmDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void accountShowsTheCourierAndTheShiftStartsNearAStore() {
        AppHarness.startLocationService(main);
        AppHarness.gpsFix(40.98720, 29.02600); // store S101 of the seed
        FragmentAccountBinding view = openAccount(main).getBinding();
        // The name is filled only after the account response, so a non-empty name is the signal
        // that loading finished.
        AppHarness.waitFor(() -> view.tvName.length() > 0);
        assertEquals("Ahmet Yılmaz", view.tvName.getText().toString());
        assertEquals("05321234567", view.tvNumber.getText().toString());
        assertEquals("Caferağa Mah. Moda Cad. No:12 Kadıköy/İstanbul", view.tvStore.getText().toString());
        assertEquals("34 KRY 101", view.tvPlate.getText().toString());
        PreferencesHelper preferences = PreferencesHelper.Companion.getInstance(main);
        assertEquals("Ahmet Yılmaz", preferences.get("USER_NAME"));
        assertEquals("34 KRY 101", preferences.get("PLATE_NUMBER"));
        // The account request carries the fix: the 40.98720 set above is read back as 40.9872
        // within 1e-9.
        assertEquals(40.9872, AppHarness.server.state().lastBody("courier/account").get("latitude").getAsDouble(), 1e-9);

        view.btnStartWorking.performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof DutiesFragment);
        // Flags 17: the duties open on a cleared stack.
        assertEquals(1, main.fragmentStack.size());
        // The shift flag is read from shared preferences, where the start of shift persists it.
        assertTrue(preferences.sharedPreferences.getBoolean("IS_SHIFT_STARTED", false));
        // The shift-start request carries the same fix; the 29.02600 set above comes back as
        // 29.026.
        assertEquals(29.026, AppHarness.server.state().lastBody("courier/shift/start").get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void awayFromAStoreTheShiftIsRefused() {
        AppHarness.startLocationService(main);
        AppHarness.gpsFix(41.10000, 29.10000);
        AccountFragment account = openAccount(main);
        AppHarness.waitFor(() -> account.getBinding().tvName.length() > 0);

        account.getBinding().btnStartWorking.performClick();
        String refusal = main.getString(R.string.not_into_area_message);
        AppHarness.waitFor(() -> dialogSaying(refusal) != null);
        assertTrue(main.currentFragment instanceof AccountFragment);
        // The default of true makes this check fail if the key was never written, so the refusal
        // must store false explicitly.
        assertFalse(PreferencesHelper.Companion.getInstance(main).sharedPreferences.getBoolean("IS_SHIFT_STARTED", true));
    }

    @Test
    public void withoutALocationFixTheAccountRetriesEachSecondUpToTheLimit() {
        AccountFragment account = openAccount(main);
        // Attempts 1 to 3 find no fix and wait a second each; none reaches the server.
        AppHarness.idleFor(2900);
        // By 2900 ms the attempts at 0, 1000 and 2000 ms have run. The fourth attempt, due near
        // 3000 ms, has not, so no account request exists yet.
        assertFalse(AppHarness.server.state().requests().contains("POST courier/account"));

        // Attempt 4 reaches locationRetryLimit (4) and sends 0, 0.
        AppHarness.idleFor(200);
        // The extra 200 ms carries the clock past 3000 ms, so the fourth attempt has sent the
        // request.
        AppHarness.waitFor(() -> account.getBinding().tvName.length() > 0);
        JsonObject body = AppHarness.server.state().lastBody("courier/account");
        assertEquals(0.0, body.get("latitude").getAsDouble(), 0);
        assertEquals(0.0, body.get("longitude").getAsDouble(), 0);
        // The counter is back to 0 once the account request is sent, so the retries for the start
        // of shift count from zero.
        assertEquals(0, account.attemptCount);

        // A fix that comes during the retries of the start of shift is sent at the next attempt.
        account.getBinding().btnStartWorking.performClick();
        AppHarness.idleFor(1000);
        // One second into the shift-start retries, still without a fix, nothing has been posted.
        assertFalse(AppHarness.server.state().requests().contains("POST courier/shift/start"));
        AppHarness.startLocationService(main);
        AppHarness.gpsFix(40.98720, 29.02600);
        AppHarness.idleFor(1000);
        AppHarness.waitFor(() -> main.currentFragment instanceof DutiesFragment);
        assertEquals(40.9872, AppHarness.server.state().lastBody("courier/shift/start").get("latitude").getAsDouble(), 1e-9);
    }
}
