/*
 * Drives the app against the local CourierServer through AppHarness. One test opens the trainings
 * from the side menu and follows a row to its web page; the other shows the trainings notice to a
 * courier who has not yet seen it. Each test starts the server first and resets the app's
 * process-wide state afterwards, since every test runs in the same JVM.
 */
package app.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.TrainingAnnouncementDialog;
import app.prefs.PreferencesHelper;

/** The trainings from the side menu, and the notice that leads to them. */
@RunWith(RobolectricTestRunner.class)
public class TrainingsTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /**
     * Looks the notice up among the activity's fragments and yields null when none is shown; the
     * tests use this both as a wait condition and as the final check.
     */
    private static TrainingAnnouncementDialog notice(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrainingAnnouncementDialog) {
                return (TrainingAnnouncementDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void sideMenuListsTheTrainingsAndARowOpensItsPage() {
        MainActivity main = AppHarness.openMain();
        main.findViewById(R.id.llTrainings).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof TrainingsFragment);
        RecyclerView list = main.currentFragment.requireView().findViewById(R.id.recyclerView);
        // The rows come from the server's answer on another thread, so the test pumps the main
        // looper until both are bound.
        AppHarness.waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("Güvenli sürüş", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2025-06-12", ((TextView) first.findViewById(R.id.tvDate)).getText().toString());
        first.findViewById(R.id.btnSelect).performClick();
        // Robolectric records the started intent instead of opening a browser, so the ACTION_VIEW
        // address can be read back.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://egitim.example.com/guvenli-surus", page.getDataString());
    }

    @Test
    public void noticeShowsUntilTheCourierGoesToTheTrainings() {
        // false stores the notice as not yet seen, so the main screen offers it.
        MainActivity main = AppHarness.openMain(false);
        AppHarness.waitFor(() -> notice(main) != null);
        notice(main).requireView().findViewById(R.id.btnGoToTrainings).performClick();
        AppHarness.waitFor(() -> main.currentFragment instanceof TrainingsFragment);
        // Lets 500 ms pass on the main looper so the dialog's dismissal completes before it is
        // checked.
        AppHarness.idleFor(500);
        assertNull(notice(main));
        assertTrue(PreferencesHelper.Companion.getInstance(main).sharedPreferences.getBoolean("IS_TRAININGS_DIALOG_SHOWN", false));

        // The next main screen does not offer it again.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHarness.idleFor(500);
        assertNull(notice(again));
        // The new main screen still opened its content, only without the notice.
        assertNotNull(again.currentFragment);
    }
}
