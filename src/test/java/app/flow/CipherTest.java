/*
 * Exercises Cipher, whose constructor overloads each build a different helper: session settings
 * read from manifest metadata, a barcode's bounding box, flag overrides loaded from a file, and a
 * window-insets listener that places an action-mode bar and a status guard. Each test builds
 * Cipher on the type its kind works on and checks that type's result. forgetOverrides resets
 * M1_2.a after every test.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.internal.measurement.I1_2;
import com.google.android.gms.internal.measurement.M1_2;
import com.google.android.gms.internal.measurement.a2_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import app.barcode.BarcodeRecord;
import app.ui.WindowDelegate;
import app.view.WindowInsetsWrapper;

/** Cipher's kinds other than the cache cipher, each on the type it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CipherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void forgetOverrides() {
        M1_2.a = null;
    }

    @Test
    public void sessionSettingsComeFromTheManifestMetadata() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("firebase_sessions_enabled", false);
        metaData.putInt("firebase_sessions_sessions_restart_timeout", 30);
        // Puts the metadata into the app's package info, where it appears as it would when read
        // from the manifest.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
        Cipher settings = new Cipher(context);
        assertEquals(false, settings.sessionEnabled());
        // No sampling key is set, so the rate stays null instead of taking a default.
        assertNull(settings.samplingRate());
        // The metadata value 30 is in seconds: 30 s is 30,000,000,000 ns.
        assertEquals(30_000_000_000L, settings.sessionRestartTimeout().nanoseconds);
    }

    @Test
    public void barcodeBoxSpansItsCorners() {
        BarcodeRecord record = new BarcodeRecord();
        record.cornerPoints = new Point[] {new Point(10, 40), new Point(90, 35), new Point(95, 80), new Point(12, 70)};
        // The box takes the smallest and largest x and y over all four corners: x runs 10 to 95
        // (first and third points), and y runs 35 to 80 (second and third points).
        assertEquals(new Rect(10, 35, 95, 80), new Cipher(0, record).getBoundingBox());
    }

    @Test
    public void flagOverridesAreReadOnTestBuildsOnly() throws IOException {
        // The override file goes into the phenotype_hermetic directory of device-protected
        // storage.
        File dir = context.createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0);
        try (FileWriter writer = new FileWriter(new File(dir, "overrides.txt"))) {
            // One valid line gives the package, then a percent-encoded flag name and value, so
            // some%20flag reads as "some flag" and 1%2C2 as "1,2"; the broken line is skipped,
            // leaving one flag.
            writer.write("com.example some%20flag 1%2C2\nbroken line\n");
        }
        // On the default build the file is not applied, and b() is expected to be false.
        assertEquals(false, ((a2_2) new Cipher(0, context).a()).b());

        // Resetting M1_2.a before the build changes makes the next call load again instead of
        // reusing the first result; the last assertion shows that a repeated call returns the same
        // object.
        M1_2.a = null;
        // A userdebug type with test-keys tags is the build on which the overrides are read.
        ShadowBuild.setType("userdebug");
        ShadowBuild.setTags("test-keys");
        a2_2 loaded = (a2_2) new Cipher(0, context).a();
        SimpleArrayMap flags = (SimpleArrayMap) ((I1_2) loaded.a()).overrides.get("com.example");
        assertEquals("1,2", flags.get("some flag"));
        assertEquals(1, flags.size());
        assertSame(loaded, new Cipher(0, context).a());
    }

    @Test
    public void statusGuardTakesTheTopInsetUnderTheActionModeBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowDelegate window = new WindowDelegate();
        window.context = activity;
        // The activity's content view serves as subDecor, with the action-mode bar added to it as
        // a 100 by 20 child.
        window.subDecor = activity.findViewById(android.R.id.content);
        window.actionModeView = new View(activity);
        window.subDecor.addView(window.actionModeView, new ViewGroup.MarginLayoutParams(100, 20));
        // A window laid out under the status bar: the content passes the top inset on.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        shadowOf(Looper.getMainLooper()).idle();
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(0, 50, 0, 0)).build();

        // The top inset of 50 becomes both the action-mode bar's top margin and the status guard's
        // height, and it is used up, so the returned insets have a top of 0.
        WindowInsetsWrapper left = new Cipher(0, window).onApplyWindowInsets(window.subDecor, WindowInsetsWrapper.wrap(window.subDecor, insets));

        assertEquals(50, ((ViewGroup.MarginLayoutParams) window.actionModeView.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, window.statusGuard.getVisibility());
        assertEquals(50, window.statusGuard.getLayoutParams().height);
        assertEquals(0, left.getTop());
    }
}
