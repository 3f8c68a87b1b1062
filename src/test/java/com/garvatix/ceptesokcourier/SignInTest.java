/*
 * Follows the path from the permission pages through the server's sign-in page to a stored
 * session, then tests how requests handle expired tokens, refused refreshes, server faults, logout
 * and a refused app version. Tokens live in PreferencesHelper under ACCESS_TOKEN and
 * REFRESH_TOKEN. Each test checks them together with the Authorization header ApiManager sends and
 * the requests the test server recorded. Four of the tests start from restoredScreen, which
 * completes a sign-in through LoginActivity and launches a fresh splash. Steps that end in logout
 * or the update screen leave the process, which the harness reports as ProcessExit.
 */
package com.garvatix.ceptesokcourier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;

import com.garvatix.ceptesokcourier.controller.activity.ForceUpdateActivity;
import com.garvatix.ceptesokcourier.controller.activity.LoginActivity;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import com.garvatix.ceptesokcourier.controller.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.garvatix.ceptesokcourier.controller.fragment.SideMenuFragment;

import app.api.ApiManager;
import app.dialog.ConfirmDialog;
import app.fragment.BaseFragmentActivity;
import app.prefs.PreferencesHelper;
import app.request.PlateListRequest;

/** Permissions, sign-in, session restore and the API answers every screen handles. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private PreferencesHelper preferences;

    @Before
    public void setUp() {
        AppHarness.start();
        preferences = PreferencesHelper.Companion.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        AppHarness.reset();
    }

    /**
     * The order matters: the loop expects each permission page to ask for the next entry, starting
     * with fine location and ending with foreground service location.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION};

    @Test
    public void permissionScreensLeadOnToSignIn() {
        SplashActivity splash = (SplashActivity) AppHarness.launch().get();
        // The 2600 ms wait covers the splash delay, so the first permission page is showing.
        AppHarness.idleFor(2600);
        for (String permission : PERMISSIONS) {
            // The screen's only button asks the system; the courier allows it.
            android.view.ViewGroup page = (android.view.ViewGroup) splash.currentFragment.requireView();
            page.findViewWithTag(null);
            clickButton(page);
            // The system's permission dialog answers the request with the grant
            android.content.Intent ask = shadowOf(splash).getNextStartedActivity();
            // The request intent lists the permission names, and the page must ask for the
            // expected one first.
            assertEquals(permission, ask.getStringArrayExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            // Granting the permission in the shadow and then returning RESULT_OK with result 0
            // (PackageManager.PERMISSION_GRANTED) makes the page see the permission as allowed and
            // move on.
            shadowOf(splash).receiveResult(ask, android.app.Activity.RESULT_OK, new android.content.Intent()
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{permission})
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{0}));
            AppHarness.idleFor(0);
        }
        AppHarness.next(splash, LoginActivity.class);
    }

    /**
     * Searches the view tree depth first and clicks Buttons; the return stops the scan only for
     * the group whose child was clicked.
     */
    private static void clickButton(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.widget.Button) {
                child.performClick();
                return;
            }
            if (child instanceof android.view.ViewGroup) {
                clickButton((android.view.ViewGroup) child);
            }
        }
    }

    @Test
    public void signingInOnThePageOpensTheMainScreenAndRegistersThePushToken() {
        // The push token is stored before sign-in; the server must later report this same value.
        preferences.put("FCM_TOKEN", "push-token-1");
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The sign-in WebView's first load must be the server's auth/login address.
        assertTrue(shadowOf(login.findViewById(R.id.webView) instanceof android.webkit.WebView
                ? (android.webkit.WebView) login.findViewById(R.id.webView) : null).getLastLoadedUrl().startsWith(AppHarness.server.baseUrl() + "auth/login"));
        String callback = AppHarness.signInPage("kurye", "123456");
        // The callback address carrying the code is accepted (true), and the token exchange then
        // completes asynchronously, hence the wait below.
        assertTrue(login.onPageAddress(Uri.parse(callback)));
        AppHarness.waitFor(() -> preferences.get("ACCESS_TOKEN") != null && AppHarness.server.state().pushToken() != null);
        assertEquals("push-token-1", AppHarness.server.state().pushToken());
        AppHarness.next(login, MainActivity.class);
    }

    @Test
    public void aWrongPasswordSignsNobodyIn() {
        // signInPage returns null when the password is refused, so no code exists, no token
        // request is sent and nothing is stored.
        assertNull(AppHarness.signInPage("kurye", "wrong"));
        assertFalse(AppHarness.server.state().requests().contains("POST auth/token"));
        assertNull(preferences.get("ACCESS_TOKEN"));
    }

    @Test
    public void aStoredSessionSkipsSignIn() {
        // All four permissions are granted, so the splash goes straight on, here to the main
        // screen because a session is stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = restoredScreen();
        AppHarness.idleFor(2600);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bearer " + preferences.get("ACCESS_TOKEN"), ApiManager.Companion.getInstance(splash).headers.get("Authorization"));
    }

    /** A screen with a restored session, without opening the main screen. */
    private SplashActivity restoredScreen() {
        // Signs in on the server's page and keeps only the code query parameter of the callback.
        String code = Uri.parse(AppHarness.signInPage("kurye", "123456")).getQueryParameter("code");
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Rebuilds the callback from CALLBACK_URI and the code, so the exchange runs as if the web
        // page had redirected.
        login.onPageAddress(Uri.parse(LoginActivity.CALLBACK_URI + "?code=" + code));
        AppHarness.waitFor(() -> preferences.get("ACCESS_TOKEN") != null);
        // The splash is returned before its delay runs out, so the main screen is not yet started.
        return (SplashActivity) AppHarness.launch().get();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestSentAgain() {
        SplashActivity screen = restoredScreen();
        String oldToken = preferences.get("ACCESS_TOKEN");
        AppHarness.server.state().expireAccessTokens();
        screen.sendRequest(new PlateListRequest(), false);
        // Two GET vehicles requests mean the first was answered as expired and the same request
        // went out again after the refresh.
        AppHarness.waitFor(() -> AppHarness.server.state().requests().stream().filter("GET vehicles"::equals).count() == 2);
        assertTrue(AppHarness.server.state().requests().contains("POST auth/refresh"));
        assertNotEquals(oldToken, preferences.get("ACCESS_TOKEN"));
    }

    @Test
    public void aRefreshAfterTheAppWasClosedAndOpenedAgainKeepsTheCourierSignedIn() {
        AppHarness.openMain().onBackPressed();
        // The system destroys the last screen and the app closes its managers; the process lives on.
        AppHarness.mainScreen.pause().stop().destroy();
        AppHarness.idleFor(1000);
        MainActivity main = AppHarness.openMain();
        String oldToken = preferences.get("ACCESS_TOKEN");
        AppHarness.server.state().expireAccessTokens();
        // Opening the shipments list makes the first request after the token expired.
        main.findViewById(R.id.llShipments).performClick();
        AppHarness.idleFor(0);
        android.view.ViewGroup shipments = main.currentFragment.requireView().findViewById(R.id.recyclerView);
        AppHarness.waitFor(() -> shipments.getChildCount() > 0);
        // Exactly one refresh is counted across the whole test, and the header then carries the
        // new token.
        assertEquals(1, AppHarness.server.state().requests().stream().filter("POST auth/refresh"::equals).count());
        assertNotEquals(oldToken, preferences.get("ACCESS_TOKEN"));
        assertEquals("Bearer " + preferences.get("ACCESS_TOKEN"), ApiManager.Companion.getInstance(main).headers.get("Authorization"));
    }

    @Test
    public void aServerFaultShowsTheServerErrorMessage() {
        MainActivity main = AppHarness.openMain();
        // An order of a store the server doesn't know breaks its shipments list.
        AppHarness.server.state().seededOrder("SK1001").addProperty("storeCode", "S999");
        main.findViewById(R.id.llShipments).performClick();
        AppHarness.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(dialog -> dialog instanceof ConfirmDialog
                && main.getString(R.string.error_server).equals(((ConfirmDialog) dialog).message)));
    }

    @Test
    public void aFailedRefreshSignsTheCourierOut() {
        SplashActivity screen = restoredScreen();
        AppHarness.server.state().expireAccessTokens();
        // An unknown refresh token makes the refresh fail once the access token has expired.
        preferences.put("REFRESH_TOKEN", "no-longer-valid");
        screen.sendRequest(new PlateListRequest(), false);
        try {
            // Whether the wait ends with the condition met or with ProcessExit, the same checks
            // follow.
            AppHarness.waitFor(() -> preferences.get("ACCESS_TOKEN") == null);
        } catch (AppHarness.ProcessExit restart) {
            // Logout restarts the app from its launcher in a new process.
        }
        assertNull(preferences.get("ACCESS_TOKEN"));
        assertNull(ApiManager.Companion.getInstance(screen).headers.get("Authorization"));
    }

    @Test
    public void loggingOutFromTheSideMenuRevokesTheSession() {
        MainActivity main = AppHarness.openMain();
        // The side menu is the fragment in frMenu; its logout row is tapped directly rather than
        // through the drawer.
        SideMenuFragment menu = (SideMenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.frMenu);
        menu.getBinding().llLogout.performClick();
        AppHarness.idleFor(0);
        for (androidx.fragment.app.Fragment dialog : main.getSupportFragmentManager().getFragments()) {
            // Only the confirm dialog with the matching message has its positive button pressed.
            if (dialog instanceof ConfirmDialog && main.getString(2131820583).equals(((ConfirmDialog) dialog).message)) {
                dialog.requireView().findViewById(R.id.btnPositive).performClick();
            }
        }
        try {
            AppHarness.waitFor(() -> preferences.get("ACCESS_TOKEN") == null);
        } catch (AppHarness.ProcessExit restart) {
            // Logout restarts the app from its launcher in a new process.
        }
        assertTrue(AppHarness.server.state().requests().contains("POST auth/revoke"));
        assertNull(preferences.get("REFRESH_TOKEN"));
    }

    @Test
    public void aRefusedAppVersionOpensTheUpdateScreen() {
        SplashActivity screen = restoredScreen();
        // Raising the server's minimum version to 52 makes it refuse the app's next request.
        AppHarness.server.state().minAppVersion = 52;
        screen.sendRequest(new PlateListRequest(), false);
        try {
            // The condition is never true, so the test gets past this wait only through
            // ProcessExit.
            AppHarness.waitFor(() -> false);
        } catch (AppHarness.ProcessExit exit) {
            // The app ends once the update screen is started.
        }
        // The screen tells the courier to update and names its button.
        ForceUpdateActivity update = AppHarness.next(screen, ForceUpdateActivity.class).get();
        android.widget.TextView message = update.findViewById(R.id.tvMessage);
        assertTrue(message.isShown());
        assertEquals(update.getString(R.string.update_app_message), message.getText().toString());
        assertEquals("Güncelle", ((android.widget.Button) update.findViewById(R.id.btnUpdate)).getText().toString());
    }
}
