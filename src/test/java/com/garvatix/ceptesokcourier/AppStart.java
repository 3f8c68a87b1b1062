package com.garvatix.ceptesokcourier;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (see README): starts the stand-in server, opens the app from its
 * launcher as a person tapping its icon would, and prints what the screen shows, at the splash and
 * after it has moved on, up to the main screen with its side menu open; each screen is also saved
 * as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHarness.start();
        Activity splash = (Activity) AppHarness.launch().get();
        show("splash", splash);
        // Past the splash's 2400–2600 ms switch onto the first permission screen.
        AppHarness.idleFor(2600);
        show("after the splash", splash);
        // The courier allows each permission the screens ask for, and the system's permission
        // dialog answers the request with the grant; then the courier signs in on the page.
        for (int screen = 1; screen <= 4; screen++) {
            // Presses every button among the fragment root's direct children. Nested buttons are
            // not reached.
            press((ViewGroup) ((app.fragment.BaseFragmentActivity<?>) splash).currentFragment.requireView());
            Intent ask = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity(); // the system's permission dialog
            String[] names = ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(names);
            // The result repeats the requested names so the app matches each grant to its
            // permission.
            org.robolectric.Shadows.shadowOf(splash).receiveResult(ask, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length])); // all PERMISSION_GRANTED
            AppHarness.idleFor(0);
            if (screen < 4) {
                show("permission screen " + (screen + 1), splash);
            }
        }
        com.garvatix.ceptesokcourier.controller.activity.LoginActivity login = AppHarness.next(splash,
                com.garvatix.ceptesokcourier.controller.activity.LoginActivity.class).get();
        // Hands the callback address to the login screen as its web view would report it.
        login.onPageAddress(android.net.Uri.parse(AppHarness.signInPage("kurye", "123456")));
        // The token exchange answers off the main thread, so this waits until the login screen
        // starts its next activity.
        AppHarness.waitFor(() -> org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null);
        Activity main = AppHarness.next(login, com.garvatix.ceptesokcourier.controller.activity.MainActivity.class).get();
        AppHarness.idleFor(2000);
        show("main screen", main);
        // The toolbar's menu icon opens the side menu.
        main.findViewById(R.id.ivSideMenu).performClick();
        AppHarness.idleFor(1000);
        show("main screen with the side menu", main);
    }

    /**
     * Only direct children are checked, not buttons nested deeper.
     */
    private static void press(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof android.widget.Button) {
                group.getChildAt(i).performClick();
            }
        }
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    private static void show(String moment, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Drawn before its texts are read: what slides in (the side menu) moves as the window draws.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Dialog fragments draw in their own windows, not under the activity's decor view, so
        // their texts are collected separately.
        for (androidx.fragment.app.Fragment dialog : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (dialog instanceof androidx.fragment.app.DialogFragment && dialog.getView() != null) {
                texts.append("  [dialog]\n");
                collect(dialog.getView(), texts);
            }
        }
        System.out.println("=== " + moment + " (" + activity.getClass().getSimpleName() + ")\n" + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Spaces become dashes, e.g. "main screen" gives main-screen.png. The same moment
        // overwrites its file.
        File png = new File(dir, moment.replace(' ', '-') + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen saved as " + png.getPath() + ")");
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
