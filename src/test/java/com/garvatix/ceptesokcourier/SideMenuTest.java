/*
 * Opens the main screen's side menu once per row and checks that each row is visible, at least 48
 * dp tall and labelled with the expected text, and that tapping it opens the expected page. The
 * rows table pairs a view id with its label and page class. The logout row has no page, so it is
 * checked afterwards for its confirm dialog instead.
 */
package com.garvatix.ceptesokcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.garvatix.ceptesokcourier.controller.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ConfirmDialog;
import app.duties.DutiesFragment;
import app.norledor.ProgressPaymentsFragment;
import app.performance.OverallPerformanceFragment;
import app.screens.AccountFragment;
import app.training.TrainingsFragment;

/** The side menu the toolbar's menu icon opens: each row shows its word and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /** Taps the toolbar's menu icon and lets the window lay out and draw the drawer sliding in. */
    private static DrawerLayout openMenu(MainActivity main) {
        main.findViewById(R.id.ivSideMenu).performClick();
        // The 1000 ms idle lets the drawer's slide run before the window is sized.
        AppHarness.idleFor(1000);
        View window = main.getWindow().getDecorView();
        // Measuring, laying out and drawing the decor view at a fixed 1080 by 1920 gives the rows
        // real heights, which the 48 dp check depends on.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 1920);
        window.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        AppHarness.idleFor(0);
        return main.findViewById(R.id.drawerLayout);
    }

    @Test
    public void eachRowShowsItsWordAndOpensItsPage() {
        MainActivity main = AppHarness.openMain();
        Object[][] rows = {{R.id.llAccount, "Hesabım", AccountFragment.class},
                {R.id.llDuties, "Görevler", DutiesFragment.class},
                {R.id.llPerformance, "Genel Performans", OverallPerformanceFragment.class},
                {R.id.llNorleDor, "Hakedişlerim", ProgressPaymentsFragment.class},
                {R.id.llTrainings, "Eğitimler", TrainingsFragment.class},
                {R.id.llLogout, "Çıkış Yap", null}};
        // Density converts dp to pixels: at a density of 2.0, a 48 dp row must be at least 96 px
        // tall.
        float density = main.getResources().getDisplayMetrics().density;
        for (Object[] row : rows) {
            // The menu is opened again for every row and must report itself open each time.
            DrawerLayout drawer = openMenu(main);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            ViewGroup view = main.findViewById((Integer) row[0]);
            assertTrue(row[1] + " is shown", view.isShown());
            assertTrue(row[1] + " is a finger high", view.getHeight() >= 48 * density);
            // Each row holds its label at child index 1.
            assertEquals(row[1], ((TextView) view.getChildAt(1)).getText().toString());
            view.performClick();
            AppHarness.idleFor(0);
            // Logout has no page, so only the other rows check the current fragment.
            if (row[2] != null) {
                assertTrue(row[1] + " opens its page", ((Class<?>) row[2]).isInstance(main.currentFragment));
            }
        }
        // Logout asks the courier to confirm first.
        boolean asked = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The |= keeps the flag true once any fragment is a ConfirmDialog showing the logout
            // message.
            asked |= fragment instanceof ConfirmDialog && main.getString(R.string.logout_confirm_message).equals(((ConfirmDialog) fragment).message);
        }
        assertTrue(asked);
    }
}
