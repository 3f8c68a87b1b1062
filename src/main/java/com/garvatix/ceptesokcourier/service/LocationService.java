/*
 * Runs a foreground service that collects device location fixes while a courier is signed in.
 * onCreate posts an ongoing notification and configures the shared LocationTracker from
 * AppSettings. It then registers locationCallback, starts a repeating timer and announces
 * ACTION_STARTED, and onStartCommand starts updates when permissions allow. Real fixes with
 * accuracy are queued in pendingLocations and the latest position goes to the static lastLatLng,
 * while a mock fix stops the service. The static flags let other code read the tracking state
 * without an instance, and onDestroy resets them, cancels the timer and releases the tracker.
 */
package com.garvatix.ceptesokcourier.service;

import tasks.ServiceTask;
import runnables.ViewTask;

import app.prefs.PreferencesHelper;

import settings.AppSettings;

import app.order.GpsSignal;

import androidx.core.app.ServiceCompat;

import app.push.model.BaseRequest;

import app.permission.LocationTracker;
import app.permission.PermissionManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.core.app.NotificationCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.garvatix.ceptesokcourier.R;
import com.garvatix.ceptesokcourier.controller.activity.SplashActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public final class LocationService extends Service {
    /**
     * Process-wide state: set true in onCreate and false in onDestroy, and ServiceController
     * checks it before stopping the service.
     */
    public static boolean isRunning;
    /**
     * Becomes true on the first non-mock fix in onLocation and is reset in onDestroy.
     */
    public static boolean realLocationReceived;
    /**
     * Holds the mock flag of the latest fix or position from either callback, so a later real fix
     * clears it again.
     */
    public static boolean mockLocationDetected;
    /**
     * Last non-mock position from onLatLng; mock positions leave it unchanged, and it is null
     * before the first one and after onDestroy.
     */
    public static LatLng lastLatLng;
    /**
     * The LocationTracker is built by LocationTrackerFactory on first use through
     * getLocationTracker.
     */
    public final Lazy<LocationTracker> trackerHolder = LazyKt.lazy(LocationTrackerFactory.INSTANCE);
    /**
     * Cleared in onDestroy together with pendingLocations.
     */
    public final ArrayList<BaseRequest> locationRecords = new ArrayList<>();
    /**
     * Fixes queued by onLocation in arrival order, one per non-mock location that reports
     * accuracy; cleared in onDestroy.
     */
    public final ArrayList<GpsSignal> pendingLocations = new ArrayList<>();
    /**
     * Created in onCreate; it runs locationTimer on its own background thread.
     */
    public Timer timer;
    public final TimerTask locationTimer = new TimerTask() {
        @Override
        public final void run() {
            // Timer runs this on its worker thread, so the work is handed to the main looper; with
            // the schedule set in onCreate it fires 5 s after creation and every 5 s after that.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ServiceTask(2, LocationService.this));
        }
    };
    public final BroadcastReceiver logOutReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // The service stops only when the log-out broadcast carries EXTRA_LOG_OUT set to true;
            // a missing or false extra is ignored.
            if (intent != null) {
                String str = "EXTRA_LOG_OUT";
                if (intent.hasExtra(str)) {
                    if (intent.getBooleanExtra(str, false)) {
                        LocationService.this.stopSelf();
                        return;
                    }
                }
            }
        }
    };
    public final LocationTracker.LocationCallback locationCallback = new LocationTracker.LocationCallback() {
        @Override
        public final void onLocation(Location location, boolean z) {
            Intrinsics.checkNotNullParameter(location, "location");
            LocationService.mockLocationDetected = z;
            LocationService locationService = LocationService.this;
            // A mock fix stops the whole service at once and is neither queued nor announced.
            if (z) {
                locationService.stopSelf();
                return;
            }
            // Every real fix is announced, even one without accuracy that is then not queued.
            LocationService.realLocationReceived = true;
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(locationService);
            Intent intent = new Intent("ACTION_REAL_LOCATION_RECEIVED");
            localBroadcastManager.sendBroadcast(intent);
            // BigDecimal.valueOf goes through the double's canonical string, so a latitude of
            // 41.015 is kept as 41.015 rather than its binary expansion; the plate number,
            // wall-clock millis and default time zone name are taken at arrival time.
            if (location.hasAccuracy()) {
                ArrayList<GpsSignal> arrayList = locationService.pendingLocations;
                BigDecimal valueOf = BigDecimal.valueOf(location.getLatitude());
                BigDecimal valueOf2 = BigDecimal.valueOf(location.getLongitude());
                arrayList.add(new GpsSignal(valueOf, valueOf2, PreferencesHelper.Companion.getInstance(locationService).get("PLATE_NUMBER"), Long.valueOf(System.currentTimeMillis()), TimeZone.getDefault().getDisplayName().toString()));
            }
        }

        @Override
        public final void onLatLng(LatLng latLng, boolean z) {
            // Mock positions are broadcast as ACTION_MOCK_LOCATION_RECEIVED but, unlike
            // onLocation, do not stop the service.
            LocationService.mockLocationDetected = z;
            LocationService locationService = LocationService.this;
            if (z) {
                LocalBroadcastManager.getInstance(locationService).sendBroadcast(new Intent("ACTION_MOCK_LOCATION_RECEIVED"));
            } else {
                LocationService.lastLatLng = latLng;
            }
        }
    };

    /**
     * Builds the tracker on the first call and returns the same instance afterwards, so onCreate,
     * onStartCommand and onDestroy all work on one tracker.
     */
    public final LocationTracker getLocationTracker() {
        return this.trackerHolder.getValue();
    }

    @Override
    @SuppressLint({"UnspecifiedImmutableFlag"})
    public final void onCreate() {
        android.content.Intent intent2;
        int i;
        android.app.PendingIntent activity;
        super.onCreate();
        // From API 23 the content intent is made immutable; i keeps the chosen flags so the
        // stop-action PendingIntent below uses the same ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            intent2 = new Intent(this, SplashActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            activity = android.app.PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent2 = new Intent(this, SplashActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i = PendingIntent.FLAG_UPDATE_CURRENT;
            activity = android.app.PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The notification's stop action delivers ACTION_STOP to this service's onStartCommand.
        Intent addFlags = new Intent(this, LocationService.class);
        addFlags.setAction("ACTION_STOP");
        PendingIntent service = PendingIntent.getService(this, 0, addFlags, i);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id));
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentTitle(getString(R.string.background_location_tracking));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setContentIntent(activity);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        Resources resources = getResources();
        notificationBuilder.setColor(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.colorPrimary, null) : resources.getColor(R.color.colorPrimary));
        notificationBuilder.addAction(R.drawable.ic_logout, getString(R.string.stop_tracking), service);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        Notification b = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(b, "notificationBuilder.build()");
        // Promotes the service to the foreground with the notification built above; isRunning is
        // set only after this call returns.
        startForeground(5472, b);
        isRunning = true;
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("ACTION_LOG_OUT_RECEIVED");
        localBroadcastManager.registerReceiver(this.logOutReceiver, intentFilter);
        // A provider is enabled only when its setting is exactly TRUE, so null counts as off, and
        // a null interval becomes 0. It is requested at once only if the tracker is already
        // requesting; otherwise only the tracker's fields change.
        Boolean bool = AppSettings.Holder.get().networkEnabled;
        Boolean bool2 = Boolean.TRUE;
        if (Intrinsics.areEqual(bool, bool2)) {
            LocationTracker locationManager = getLocationTracker();
            Long l = AppSettings.Holder.get().networkIntervalMs;
            long longValue = l != null ? l.longValue() : 0L;
            locationManager.useNetwork = true;
            locationManager.networkDelayMillis = longValue;
            if (locationManager.requesting) {
                locationManager.requestProvider("network", longValue);
            }
        }
        if (Intrinsics.areEqual(AppSettings.Holder.get().passiveEnabled, bool2)) {
            LocationTracker locationManager2 = getLocationTracker();
            Long l2 = AppSettings.Holder.get().passiveIntervalMs;
            long longValue2 = l2 != null ? l2.longValue() : 0L;
            locationManager2.usePassive = true;
            locationManager2.passiveDelayMillis = longValue2;
            if (locationManager2.requesting) {
                locationManager2.requestProvider("passive", longValue2);
            }
        }
        // LocationTracker has no mock-check switch: it hands every fix on with its mock flag.
        // Changing the update parameters restarts updates that are already running
        LocationTracker locationManager3 = getLocationTracker();
        // Sets the update interval to 1000 and then the minimum distance to 1.0 for the fixes that
        // follow.
        locationManager3.intervalMillis = 1000;
        if (locationManager3.requesting) {
            locationManager3.stopUpdates();
            locationManager3.startUpdates();
        }
        LocationTracker locationManager4 = getLocationTracker();
        locationManager4.minDistance = 1.0f;
        if (locationManager4.requesting) {
            locationManager4.stopUpdates();
            locationManager4.startUpdates();
        }
        // The callback is added after configuration, so fixes reach pendingLocations and
        // lastLatLng only from here on.
        getLocationTracker().addCallback(this.locationCallback);
        this.timer = new Timer();
        // A TimerTask can be scheduled only once, so locationTimer is not reusable after it is
        // cancelled.
        this.timer.schedule(this.locationTimer, 5000L, 5000L);
        LocalBroadcastManager localBroadcastManager2 = LocalBroadcastManager.getInstance(this);
        Intent intent = new Intent("ACTION_STARTED");
        localBroadcastManager2.sendBroadcast(intent);
        Handler handler = new Handler(Looper.getMainLooper());
        Long l3 = AppSettings.Holder.get().startDelayMs;
        // ViewTask with code 3 runs on the main thread after startDelayMs, or after 5000 ms when
        // that setting is null.
        handler.postDelayed(new ViewTask(3, this), l3 != null ? l3.longValue() : 5000L);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Resets the static state so a later start begins with no position and with both fix flags
        // false.
        isRunning = false;
        lastLatLng = null;
        mockLocationDetected = false;
        realLocationReceived = false;
        // The upload ticks and their thread end with the service.
        this.locationTimer.cancel();
        if (this.timer != null) {
            this.timer.cancel();
        }
        // The callback is removed from mCallbacks before the tracker is destroyed; if mCallbacks
        // was never set, an exception is thrown here and none of the later teardown runs.
        LocationTracker locationManager = getLocationTracker();
        LocationTracker.LocationCallback locationCallback = this.locationCallback;
        Intrinsics.checkNotNullParameter(locationCallback, "callback");
        ArrayList<LocationTracker.LocationCallback> arrayList = locationManager.mCallbacks;
        if (arrayList != null) {
            arrayList.remove(locationCallback);
            getLocationTracker().destroy();
            this.locationRecords.clear();
            this.pendingLocations.clear();
            // Unregisters the receiver that onCreate registered.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.logOutReceiver);
            // From API 24 the compat call removes the notification with STOP_FOREGROUND_REMOVE;
            // earlier versions use stopForeground(true), which also removes it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mCallbacks");
            throw null;
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public final int onStartCommand(Intent intent, int i, int i2) {
        // The stop action from the notification ends the whole process
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "ACTION_STOP")) {
            // stopSelf only schedules the stop, and System.exit(0) ends the process right away.
            stopSelf();
            System.exit(0);
        } else {
            // Any other start, including a null intent from a sticky restart, sets keepRunning and
            // autoStart; updates begin only when the permission manager reports all permissions.
            LocationTracker locationManager = getLocationTracker();
            locationManager.keepRunning = true;
            locationManager.autoStart = true;
            PermissionManager permissionManager = locationManager.mPermissionManager;
            // mPermissionManager must already be set on the tracker, or an uninitialized-property
            // exception is thrown.
            if (permissionManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPermissionManager");
                throw null;
            } else if (permissionManager.hasAllPermissions()) {
                locationManager.startUpdates();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Binding is not supported: the intent must be non-null and null is returned.
        Intrinsics.checkNotNullParameter(intent, "intent");
        return null;
    }

    /**
     * Lets an activity stop the service without holding a reference to it.
     */
    public static final class ServiceController {
        private final Activity activity;

        public ServiceController(Activity activity) {
            this.activity = activity;
        }

        /**
         * Stops the location service of this controller's activity.
         */
        public void release() {
            stopIfRunning(activity);
        }

        public static void stopIfRunning(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // stopService is called only while isRunning is true, so a call after the service
            // ended does nothing.
            if (LocationService.isRunning) {
                activity.stopService(new Intent(activity, LocationService.class));
            }
        }
    }
}
