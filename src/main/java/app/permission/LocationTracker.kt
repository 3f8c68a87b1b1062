/*
 * Tracks device location through the platform LocationManager and passes each fix to registered
 * LocationCallback objects. onInit must run before anything else: it creates the lists, the
 * permission manager and the location manager. It also starts updates itself when autoStart is set
 * and fine-location permission is already held. startUpdates asks Google Play services to check
 * location settings, registers locationListener for GPS at once, and registers it for network or
 * passive providers after their delays. stopUpdates unregisters the listener and cancels any
 * registration still waiting. The outcome of the settings dialog comes back through
 * onActivityResult.
 */
package app.permission

import app.base.BaseApp
import app.fragment.BaseController
import com.garvatix.ceptesokcourier.R

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender.SendIntentException
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices.getSettingsClient
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task

class LocationTracker : BaseManager() {

    /**
     * Every method has an empty body, so a subclass overrides only the events it cares about.
     */
    open class LocationCallback {
        /**
         * 收到位置时的回调。
         */
        open fun onLocation(location: Location, isMocked: Boolean) {}

        /**
         * 收到位置时的回调。
         */
        open fun onLatLng(latLng: LatLng?, isMocked: Boolean) {}

        /**
         * 用户同意打开 GPS 设置。
         */
        open fun onSettingsGranted() {}

        /**
         * 用户拒绝打开 GPS 设置。
         */
        open fun onSettingsDenied() {}
    }

    /**
     * Read only inside onInit, so it must be set before onInit runs to have any effect.
     */
    @JvmField var autoStart: Boolean = false

    /**
     * 是否一直处于获取并回调定位结果的状态，在调用 startUpdates 后，保持活跃状态直到调用 stopUpdates 方法。
     * 如果为 false，则在每次回调后都会调用 stopUpdates 方法。默认值为 false。
     */
    @JvmField var keepRunning: Boolean = false

    /**
     * Callbacks here receive a single fix and are then dropped, because onLocationChanged clears
     * the list after every delivery.
     */
    private lateinit var pendingCallbacks: ArrayList<LocationCallback>

    /**
     * 是否正在获取定位结果，或者说是否调用过 startUpdates 并未调用 stopUpdates。
     */
    @JvmField var requesting = false
    /**
     * Built in onInit for ACCESS_FINE_LOCATION. A grant starts updates and a denial stops them,
     * through permissionCallback. onDestroyed destroys it.
     */
    lateinit var mPermissionManager: PermissionManager

    /**
     * REQUEST_CODE takes one value from BaseController.fragmentIdCounter when the companion is
     * first used, and keeps that value afterwards.
     */
    companion object {
        // 打开 GPS 设置请求的请求码。
        private val REQUEST_CODE = BaseController.fragmentIdCounter.getAndIncrement()

        // The same code, for the Java settings-check listener.
        @JvmField
        val requestCode = REQUEST_CODE
    }

    private lateinit var mLocationManager: LocationManager
    /**
     * Persistent listeners that receive every fix and both settings outcomes. This class never
     * removes entries from this list.
     */
    lateinit var mCallbacks: ArrayList<LocationCallback>
    private var lastLocation: Location? = null

    // Gps 定位方式。
    private val useGps: Boolean = true

    // Gps 定位请求的获取定位间隔，单位是毫秒，默认是 1000 毫秒。
    @JvmField var intervalMillis: Long = 1000

    // Gps 定位请求的获取定位距离间隔，单位是米，默认是 -1。
    @JvmField var minDistance = -1F

    // Network 定位方式。
    @JvmField var useNetwork = false

    // Network 定位方式的启动延迟时间（毫秒）。
    @JvmField var networkDelayMillis: Long = 0

    // Passive 定位方式。
    @JvmField var usePassive = false

    // Passive 定位方式的启动延迟时间（毫秒）。
    @JvmField var passiveDelayMillis: Long = 0

    /**
     * 最后 10 个定位。
     */
    private lateinit var mLast10Locations: ArrayList<Location>

    /**
     * 延迟运行的定位添加任务。
     */
    private lateinit var mAddProviderHandlers: ArrayList<Handler>

    /**
     * One listener object serves every provider, so a single removeUpdates call in stopUpdates
     * detaches all of them.
     */
    val locationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            // Only the 10 newest fixes are kept. isMocked is true if any of them is mocked, so one
            // mocked fix taints later real ones. Example: a mocked fix followed by 9 real fixes
            // reports true for all ten, and the 10th real fix after it pushes the mocked one out.
            mLast10Locations.add(location)
            if (mLast10Locations.size > 10) {
                mLast10Locations.removeAt(0)
            }
            val mockLocation = mLast10Locations.find {
                // API 31 and above use isMock; older versions use isFromMockProvider.
                if (Build.VERSION.SDK_INT >= 31) it.isMock else it.isFromMockProvider
            }
            val isMocked = mockLocation != null

            lastLocation = location
            mCallbacks.forEach {
                it.onLocation(location, isMocked)
            }
            mCallbacks.forEach {
                it.onLatLng(LatLng(location.latitude, location.longitude), isMocked)
            }

            // When keepRunning is false, updates stop after the first fix, and delayed provider
            // registrations are cancelled with them. The pending callbacks below still receive
            // this fix.
            if (!keepRunning) {
                stopUpdates()
            }
            pendingCallbacks?.forEach {
                it.onLocation(location, isMocked)
                it.onLatLng(LatLng(location.latitude, location.longitude), isMocked)
            }
            pendingCallbacks?.clear()
        }

        override fun onProviderDisabled(provider: String) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onStatusChanged(
            provider: String?,
            status: Int,
            extras: Bundle?
        ) {
        }
    }

    /**
     * The getter builds a new callback object on each access. onInit reads it once.
     */
    private val permissionCallback: PermissionManager.PermissionCallback get() = object : PermissionManager.PermissionCallback {

        override fun onGranted() {
            startUpdates()
        }

        override fun onDenied() {
            stopUpdates()
        }
    }

    /**
     * Only results carrying REQUEST_CODE are handled. Any result other than RESULT_OK, including a
     * cancelled dialog, is reported as denied.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                mCallbacks.forEach {
                    it.onSettingsGranted()
                }
            } else {
                mCallbacks.forEach {
                    it.onSettingsDenied()
                }
            }
        }
    }

    override fun onInit() {
        pendingCallbacks = ArrayList()
        mCallbacks = ArrayList()
        mLast10Locations = ArrayList()
        mAddProviderHandlers = ArrayList()

        val locationManager =
            BaseApp.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var bestLocation: Location? = null
        // Keeps the last known fix with the smallest accuracy radius across enabled providers;
        // without the location permission there is none to read.
        if (PermissionManager.PermissionChecker.isGranted(BaseApp.appContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.getProviders(true).forEach {
                val location = locationManager.getLastKnownLocation(it)
                if (location != null && (bestLocation == null || location.accuracy < bestLocation!!.accuracy)) {
                    bestLocation = location
                }
            }
        }
        mPermissionManager = PermissionManager(
            permissionCallback,
            getString(R.string.PermissionNeededAreAllowedOpenLocationOutside),
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        mLocationManager =
            BaseApp.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Updates start here only if permission is already granted; otherwise something else must
        // call startUpdates or grant permission through mPermissionManager.
        if (autoStart && mPermissionManager.hasAllPermissions()) {
            startUpdates()
        }
    }

    /**
     * The listener is unregistered and delayed registrations are cancelled before the permission
     * manager is destroyed.
     */
    override fun onDestroyed() {
        stopUpdates()
        mPermissionManager.destroy()
    }

    /**
     * There is no duplicate check, so adding the same callback twice delivers every event to it
     * twice.
     */
    fun addCallback(callback: LocationCallback) {
        mCallbacks.add(callback)
    }

    /**
     * 立即或在延迟指定毫秒后向该定位来源请求位置更新。
     */
    @SuppressLint("MissingPermission")
    fun requestProvider(provider: String, delayMillis: Long) {
        // A delay of 0 registers at once. Any other delay posts the registration to the main
        // looper.
        if (delayMillis == 0L) {
            mLocationManager.requestLocationUpdates(
                provider,
                intervalMillis,
                minDistance,
                locationListener
            )
        } else {
            // Each delayed provider gets its own Handler, so stopUpdates can cancel each one with
            // removeCallbacksAndMessages(null).
            val addProviderHandler = Handler(Looper.getMainLooper())
            addProviderHandler.postDelayed({
                mLocationManager.requestLocationUpdates(provider, intervalMillis, minDistance, locationListener)
                // Once the handler has registered, it removes itself from the list, which then
                // holds only registrations still waiting.
                mAddProviderHandlers.remove(addProviderHandler)
            }, delayMillis)
            mAddProviderHandlers.add(addProviderHandler)
        }
    }

    /**
     * Gms
     * 请求 GPS 设置，在 Gps 开启时无效。
     */
    fun checkLocationSettings() {
        // Settings are checked for high-accuracy updates at intervalMillis. setAlwaysShow(true)
        // asks for the dialog to be shown.
        val locationRequest = LocationRequest.Builder(
            Priority.PRIORITY_HIGH_ACCURACY,
            intervalMillis
        ).build()
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
            .build()
        val context = BaseApp.appContext
        val task: Task<LocationSettingsResponse> = getSettingsClient(context).checkLocationSettings(request)
        // A successful result means the settings are already met.
        task.addOnCompleteListener {
            try {
                // getResult throws ApiException when the settings check failed, which moves
                // control to the catch block.
                it.getResult(ApiException::class.java)
                mCallbacks.forEach { callback -> callback.onSettingsGranted() }
                // 已开启 GPS 定位
            } catch (exception: ApiException) {
                // Status codes other than the two below are ignored, and no callback is notified
                // for them.
                when (exception.statusCode) {
                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        // Show the dialog by calling startResolutionForResult(), and check the
                        // result in onActivityResult().
                        val resolvable = exception as ResolvableApiException
                        // The user's answer to this dialog reaches onActivityResult with
                        // REQUEST_CODE, which notifies mCallbacks.
                        resolvable.startResolutionForResult(
                            BaseApp.currentActivity,
                            REQUEST_CODE
                        )
                    } catch (e: SendIntentException) {
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                    }
                }
            }
        }
    }

    /**
     * 停止定位。
     */
    fun stopUpdates() {
        // Clearing the flag first lets a later startUpdates call run again.
        requesting = false
        mLocationManager.removeUpdates(locationListener)

        // 取消所有延迟添加定位来源的任务
        mAddProviderHandlers.forEach {
            it.removeCallbacksAndMessages(null)
        }
        mAddProviderHandlers.clear()
    }

    /**
     * 开启定位。
     */
    @SuppressLint("MissingPermission")
    fun startUpdates() {
        // Calls while updates are active do nothing, which avoids a second settings check and
        // duplicate registrations. The method does not check permission itself, so callers must
        // hold ACCESS_FINE_LOCATION.
        if (requesting) {
            return
        }
        requesting = true

        // 设置定位权限后询问 Gms GPS
        checkLocationSettings()

        // 定位来源
        if (useGps) {
            requestProvider(LocationManager.GPS_PROVIDER, 0)
        }
        if (useNetwork) {
            // Network and passive providers are requested only when enabled. Each starts after its
            // own delay, and a delay of 0 starts it at once.
            requestProvider(LocationManager.NETWORK_PROVIDER, networkDelayMillis)
        }
        if (usePassive) {
            requestProvider(LocationManager.PASSIVE_PROVIDER, passiveDelayMillis)
        }
    }
}
