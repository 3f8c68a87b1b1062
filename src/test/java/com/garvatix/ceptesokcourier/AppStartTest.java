/*
 * Launches the app's launcher screen and checks what the splash shows and where it leads once its
 * delay ends. Each test starts AppHarness before it runs and resets it afterwards.
 */
package com.garvatix.ceptesokcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.garvatix.ceptesokcourier.controller.activity.LoginActivity;
import com.garvatix.ceptesokcourier.controller.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.LocationPermissionFragment;
import app.screens.SplashFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        AppHarness.start();
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    @Test
    public void launcherShowsTheSplashThenAsksForLocation() {
        SplashActivity splash = (SplashActivity) AppHarness.launch().get();
        assertTrue(splash.currentFragment instanceof SplashFragment);
        TextView version = splash.findViewById(R.id.tvVersionInformation);
        assertEquals("v5.1", version.getText().toString());
        // At 2400 ms the splash is still showing, and after 200 ms more (2600 ms in total) the
        // location permission page has replaced it, so the switch happens between the two checks.
        AppHarness.idleFor(2400);
        assertTrue(splash.currentFragment instanceof SplashFragment);
        AppHarness.idleFor(200);
        assertTrue(splash.currentFragment instanceof LocationPermissionFragment);
    }

    @Test
    public void withEveryPermissionTheSplashOpensSignIn() {
        // With all four permissions already granted, the same 2600 ms wait ends on the sign-in
        // screen instead of a permission page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION);
        SplashActivity splash = (SplashActivity) AppHarness.launch().get();
        AppHarness.idleFor(2600);
        AppHarness.next(splash, LoginActivity.class);
    }
}
