package com.garvatix.ceptesokcourier;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.provider.FirebaseInitProvider;

import com.garvatix.ceptesokcourier.service.LocationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiManager;
import app.prefs.PreferencesHelper;
import com.garvatix.ceptesokcourier.controller.activity.LoginActivity;
import com.garvatix.ceptesokcourier.controller.activity.MainActivity;
import app.base.BaseApp;
import app.config.AppConfig;
import app.permission.BaseManager;
import app.permission.EventBus;
import app.session.AnnouncementController;
import app.session.LoginController;
import app.session.RemoteConfigController;
import standin.CourierServer;

/**
 * Runs the app as a phone would for a test: the stand-in server on a free loopback port with the
 * app pointed at it, Firebase started from the manifest's provider, and the app's process-wide
 * state dropped after the test (a phone starts a new process; the test JVM does not).
 */
public final class AppHarness {
    /**
     * Set by start and nulled by reset, so it only holds a server during a test.
     */
    public static CourierServer server;
    /** The main screen openMain opened last, for a test to close it as the system would. */
    public static ActivityController<MainActivity> mainScreen;
    /**
     * Location services started during a test, kept so that reset can destroy them.
     */
    private static final ArrayList<org.robolectric.android.controller.ServiceController<LocationService>> services = new ArrayList<>();

    private AppHarness() {
    }

    /** Thrown where the app ends its process: a test can't let the JVM exit. */
    public static final class ProcessExit extends SecurityException {
        ProcessExit() {
            super("the app ended its process");
        }
    }

    public static CourierServer start() {
        // A repeated start without a reset keeps the trap already installed. Reset removes it.
        if (!(System.getSecurityManager() instanceof ExitTrap)) {
            System.setSecurityManager(new ExitTrap());
        }
        // Port 0 lets the system pick a free port, so the base URL is read back from the started
        // server.
        server = CourierServer.start(0);
        // Set before any activity launches, so every API call the app makes goes to this server.
        AppConfig.baseUrl = server.baseUrl();
        // Starts Firebase through its manifest provider under this authority before any screen
        // uses it.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.garvatix.ceptesokcourier.firebaseinitprovider");
        return server;
    }

    /** Opens the app from its launcher, as a person tapping its icon. */
    public static ActivityController<?> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.garvatix.ceptesokcourier", "com.garvatix.ceptesokcourier.controller.activity.SplashActivity");
        return Robolectric.buildActivity(com.garvatix.ceptesokcourier.controller.activity.SplashActivity.class, launcher).setup();
    }

    /**
     * Signs in on the stand-in server's sign-in page as the login web view would and returns the
     * callback address the page sends the browser to, or null when the page refuses.
     */
    public static String signInPage(String username, String password) {
        try {
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "auth/login").openConnection();
            // Redirects are not followed, so the 302's Location header can be returned instead of
            // being requested.
            page.setInstanceFollowRedirects(false);
            page.setDoOutput(true);
            // The redirect URI is form-encoded so its reserved characters stay inside one field.
            String form = "username=" + username + "&password=" + password + "&redirect_uri="
                    + java.net.URLEncoder.encode(LoginActivity.CALLBACK_URI, "UTF-8");
            page.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // Any status other than 302 counts as a refusal and yields null.
            return page.getResponseCode() == 302 ? page.getHeaderField("Location") : null;
        } catch (java.io.IOException e) {
            // I/O failures are rethrown unchecked so tests need no throws clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Opens the main screen as a courier with a stored session: permissions granted, tokens from
     * the sign-in page stored as the app stores them, the shift started and the trainings notice
     * already seen; the splash then restores the session and opens the main screen.
     */
    public static MainActivity openMain() {
        return openMain(true);
    }

    /** As openMain(), with the trainings notice seen or not yet seen. */
    public static MainActivity openMain(boolean trainingsSeen) {
        // With all four permissions granted up front, the splash skips the permission screens, as
        // AppStartTest shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION);
        String callback = signInPage("kurye", "123456");
        // The code in the callback's query is exchanged for tokens, as the app does.
        String code = android.net.Uri.parse(callback).getQueryParameter("code");
        com.google.gson.JsonObject tokens = post("auth/token", "{\"code\":\"" + code + "\"}");
        PreferencesHelper preferences = PreferencesHelper.Companion.getInstance(RuntimeEnvironment.getApplication());
        // The tokens are stored under the keys the splash restores the session from.
        preferences.put("ACCESS_TOKEN", tokens.get("access_token").getAsString());
        preferences.put("REFRESH_TOKEN", tokens.get("refresh_token").getAsString());
        preferences.put("TOKEN_TYPE", tokens.get("token_type").getAsString());
        // Commit writes the flag before returning, so it is in place before the splash launches.
        preferences.sharedPreferences.edit().putBoolean("IS_TRAININGS_DIALOG_SHOWN", trainingsSeen).commit();
        server.state().shiftStarted = true;
        ActivityController<?> splash = launch();
        // 2600 ms gets past the splash, which AppStartTest shows still up at 2400 ms and gone by
        // 2600 ms.
        idleFor(2600);
        // Throws unless MainActivity was the activity the splash started last.
        mainScreen = next(splash.get(), MainActivity.class);
        MainActivity main = mainScreen.get();
        // The splash finished itself: the system stops and destroys it
        splash.pause().stop().destroy();
        return main;
    }

    private static com.google.gson.JsonObject post(String url, String json) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // On an error status, getInputStream throws an IOException, which surfaces below as
            // UncheckedIOException.
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(connection.getInputStream(), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds (API answers arrive from Volley's threads). */
    public static void waitFor(BooleanSupplier condition) {
        // Uses wall-clock time, not looper time, because the answers come from real threads. The
        // wait is capped at 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // Runs what is already posted, then sleeps briefly so the worker threads can post
            // their answers.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper. */
    public static void idleFor(long millis) {
        // Advances the paused main looper's clock, running each task that falls due. 0 runs only
        // what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The activity the app started last, built and shown as the system would. */
    public static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A missing intent or another activity fails with what was actually started.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static <F extends Fragment> F current(app.fragment.BaseFragmentActivity<?> activity, Class<F> type) {
        // Throws ClassCastException if another fragment is current. Null passes through.
        return type.cast(activity.currentFragment);
    }

    /**
     * Every other permission check is let through. Only exiting the process is refused.
     */
    private static final class ExitTrap extends SecurityManager {
        @Override
        public void checkPermission(java.security.Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            // System.exit throws ProcessExit in the caller instead of ending the JVM.
            throw new ProcessExit();
        }
    }

    /** Starts the location service the main screen asked for, as the system would; reset stops it. */
    public static void startLocationService(android.app.Activity main) {
        Intent intent = shadowOf(main).getNextStartedService();
        // Flags 0 and start id 1, as for the first start request a service receives.
        services.add(Robolectric.buildService(LocationService.class, intent).create().startCommand(0, 1));
    }

    /** A GPS fix from the device's location manager, as the started location service receives it. */
    public static void gpsFix(double latitude, double longitude) {
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A 5 m accuracy and the current time give the service a recent, precise location.
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(location);
        // Runs the listener callbacks the simulated location posted.
        idleFor(0);
    }

    /** Drops what the finished test left in the app's singletons. */
    public static void reset() {
        // Removed so later code may exit normally. Start installs it again.
        System.setSecurityManager(null);
        // A stopped service drops the fixes its upload timer would still send.
        for (org.robolectric.android.controller.ServiceController<LocationService> service : services) {
            service.destroy();
        }
        services.clear();
        if (server != null) {
            server.stop();
            server = null;
        }
        // Iterates over a copy so a destroy that changes INSTANCES does not disturb the loop.
        for (BaseManager manager : new ArrayList<>(BaseManager.INSTANCES)) {
            manager.destroy();
        }
        ApiManager.Companion.setInstance(null);
        // The local broadcast hub keeps the receivers of the test's screens and services
        try {
            // Clears the singleton so the next test's getInstance builds a fresh manager. If the
            // field is missing, the reset fails loudly.
            java.lang.reflect.Field hub = LocalBroadcastManager.class.getDeclaredField("mInstance");
            hub.setAccessible(true);
            hub.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Static registries survive between tests in one JVM, so each is emptied as a new process
        // would find it.
        EventBus.handlers.clear();
        EventBus.activityHandlers.clear();
        EventBus.receivers.clear();
        EventBus.layouts.clear();
        LoginController.activeInstance = null;
        AnnouncementController.activeInstance = null;
        RemoteConfigController.activeInstance = null;
        BaseApp.currentActivity = null;
        mainScreen = null;
        LocationService.isRunning = false;
        LocationService.lastLatLng = null;
        LocationService.mockLocationDetected = false;
        LocationService.realLocationReceived = false;
    }
}
