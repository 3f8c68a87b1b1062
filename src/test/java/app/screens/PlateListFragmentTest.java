/*
 * Checks the plate picker opened from the account's edit icon: its search filtering and the
 * assignment of the chosen plate. The test opens the account through
 * AccountFragmentTest.openAccount after a fix at a store, waits for the current plate, taps the
 * edit icon and waits for the picker's plateList to hold three plates. Typing into the search
 * field refilters the rows. Tapping a row posts the plate, stores it in preferences, returns to
 * the same AccountFragment and shows a success dialog.
 */
package app.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvatix.ceptesokcourier.AppHarness;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.databinding.FragmentPlateListBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.dialog.ConfirmDialog;
import app.prefs.PreferencesHelper;

/** Picking a vehicle plate from the account's edit icon. */
@RunWith(RobolectricTestRunner.class)
public class PlateListFragmentTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /**
     * Reads the text of every laid-out row; each row is itself a TextView, so the cast fails if
     * the row layout gains a wrapper.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> plates = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            plates.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return plates;
    }

    @Test
    public void aPlateFoundBySearchIsAssignedAndTheAccountShowsIt() {
        MainActivity main = AppHarness.openMain();
        AppHarness.startLocationService(main);
        AppHarness.gpsFix(40.98720, 29.02600);
        AccountFragment account = AccountFragmentTest.openAccount(main);
        AppHarness.waitFor(() -> account.getBinding().tvPlate.length() > 0);

        account.getBinding().ivEditVehicle.performClick();
        AppHarness.idleFor(0);
        PlateListFragment plates = AppHarness.current(main, PlateListFragment.class);
        AppHarness.waitFor(() -> plates.plateList.size() == 3);
        FragmentPlateListBinding view = plates.getBinding();

        // The match is on part of the plate without spaces or signs, in any case; an empty search lists all.
        view.edtSearch.setText("34-kry 102");
        // With spaces and signs dropped, 34-kry 102 becomes 34kry102, which matches only 34 KRY
        // 102 in any case. Below, kry 10 becomes kry10, a part of both KRY 101 and KRY 102 but not
        // of 34 ABC 123.
        AppHarness.waitFor(() -> rows(view.recyclerView).equals(List.of("34 KRY 102")));
        view.edtSearch.setText("kry 10");
        AppHarness.waitFor(() -> rows(view.recyclerView).equals(List.of("34 KRY 101", "34 KRY 102")));
        view.edtSearch.setText("");
        AppHarness.waitFor(() -> rows(view.recyclerView).equals(List.of("34 KRY 101", "34 KRY 102", "34 ABC 123")));

        // After the empty search the rows are in list order, so index 2 is 34 ABC 123.
        view.recyclerView.getChildAt(2).performClick();
        String done = main.getString(R.string.fragment_plate_list_vehicle_pairing_successful);
        // The screen returns to the same AccountFragment instance, whose plate text is updated in
        // place.
        AppHarness.waitFor(() -> main.currentFragment == account && "34 ABC 123".equals(account.getBinding().tvPlate.getText().toString()));
        assertEquals("34 ABC 123", AppHarness.server.state().lastBody("courier/vehicle").get("plateNumber").getAsString());
        assertEquals("34 ABC 123", PreferencesHelper.Companion.getInstance(main).get("PLATE_NUMBER"));
        boolean shown = false;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The success dialog can sit among other fragments, so every fragment is checked and
            // the results are OR-ed into one flag.
            shown |= fragment instanceof ConfirmDialog && done.equals(((ConfirmDialog) fragment).message);
        }
        assertTrue(shown);
    }
}
