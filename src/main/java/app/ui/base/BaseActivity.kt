/*
 * Shared base for screens that handles API results, push notifications, tap-outside keyboard
 * dismissal and a fixed font scale. Requests that fail with an auth failure are queued in
 * pendingRequests. Once the API manager has no pending requests and no token refresh is running, a
 * refresh request is sent. Its response either resends every queued request or logs out, and the
 * queue is then emptied. A 428 status replaces the whole task with the force-update screen and
 * ends the process. The token receiver is registered only between onScreenShown and
 * onScreenHidden.
 */
package app.ui.base

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.BroadcastReceiver
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.textfield.TextInputEditText
import com.garvatix.ceptesokcourier.App
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.controller.activity.ForceUpdateActivity
import com.garvatix.ceptesokcourier.controller.activity.MainActivity
import app.prefs.PreferencesHelper
import app.request.SearchNotificationsRequest
import app.model.RefreshTokenRequest
import app.dialog.ConfirmDialog
import app.api.Endpoint
import app.api.ErrorType
import androidx.viewbinding.ViewBinding
import app.fragment.BaseBindingActivity
import app.fragment.BaseController
import app.base.BaseApp
import app.permission.EventBus
import app.push.model.BaseRequest
import app.push.model.BaseResponse
import app.push.model.PushNotification
import app.screens.AccountFragment
import app.session.AnnouncementController
import app.session.LoginController
import kotlin.system.exitProcess

abstract class BaseActivity<T : ViewBinding> : BaseBindingActivity<T>() {
    /**
     * One receiver instance is kept so that onScreenHidden can unregister the same object that
     * onScreenShown registered.
     */
    private val tokenRefreshReceiver = FcmTokenReceiver()
    /**
     * Requests rejected with an auth failure wait here for a token refresh, and are cleared after
     * every refresh response.
     */
    val pendingRequests: ArrayList<BaseRequest> = ArrayList()

    final override fun showError(response: BaseResponse, message: String, isKilledFromBackground: Boolean) {
        // Auth failures get no dialog here; handleApiResponse queues those requests instead.
        if (response.apiErrorType != ErrorType.AUTH_FAILURE) {
            val dialog = ConfirmDialog()
            dialog.message = response.getErrorMessage(currentContext())
            val okText = getString(R.string.ok_button)
            // The OK action restarts the app when the screen was killed in the background.
            // Otherwise the error code COU-1020 opens AccountFragment, and any other code does
            // nothing further.
            val onOkClick = {
                if (isKilledFromBackground) {
                    restartApp(true)
                } else if (response.errorCode == "COU-1020") {
                    openFragment(AccountFragment::class.java, 1)
                }
            }
            dialog.positiveButtonText = okText
            dialog.positiveAction = onOkClick
            dialog.iconResId = R.drawable.ic_error_red
            dialog.show(this)
        }
    }

    override fun handleApiResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.handleApiResponse(endpoint, baseResponse, success)

        // A 428 status ends the app: prepareForceUpdate runs, the force-update screen starts in a
        // fresh task, and the process exits, so nothing after this branch runs.
        if (baseResponse.statusCode.code == 428) {
            prepareForceUpdate()
            val updateIntent = Intent(this, ForceUpdateActivity::class.java)
            updateIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(updateIntent)
            finish()
            exitProcess(0)

        } else {
            // Only calls other than login and refresh are queued, so a failing refresh call never
            // queues itself.
            if (endpoint != Endpoint.LOGIN && endpoint != Endpoint.REFRESH_TOKEN) {
                if (baseResponse.apiErrorType == ErrorType.AUTH_FAILURE) {
                    pendingRequests.add(baseResponse.request as BaseRequest)
                }
            } else if (endpoint == Endpoint.REFRESH_TOKEN) {
                if (success) {
                    // Each queued request is resent with its own progress setting. A failed
                    // refresh logs out instead, and the queue is emptied either way.
                    for (baseRequest in pendingRequests) {
                        sendRequest(baseRequest, baseRequest.isShowProgressAllowed)
                    }
                } else {
                    LoginController.logout(LoginController.Holder.getInstance())
                }
                pendingRequests.clear()
            }


            // A refresh starts only when the API manager has no pending requests and the app-wide
            // refreshingToken flag is not set, so several requests that failed together are
            // retried by a single refresh.
            if (pendingRequests.isNotEmpty() && this.mApiManager.pendingRequests.size == 0 &&
                    !App.Companion.getInstance().refreshingToken) {
                LoginController.Holder.getInstance()
                // checkNotNull throws IllegalStateException when no current activity is recorded,
                // before the preferences lookup uses it.
                checkNotNull(BaseApp.currentActivity)
                val preferencesHelper = PreferencesHelper.getInstance(BaseApp.currentActivity!!)
                val refreshToken = preferencesHelper.get("REFRESH_TOKEN")
                // Without a stored refresh token nothing is sent, and the queued requests stay
                // queued.
                if (refreshToken != null) {
                    val refreshTokenRequest = RefreshTokenRequest().apply {
                        refresh_token = refreshToken
                        // Automatic server error messages are turned off for the refresh call
                        // itself.
                        isShowAutoServerErrorMessageAllowed = false
                    }
                    BaseApp.currentActivity?.sendRequest(refreshTokenRequest, true)
                }
            }
        }
    }

    final override fun onPushNotification(pushNotification: PushNotification) {
        // A routing-complete push posts this class's instanceId to the EventBus, for delivery
        // after the screen is visible. Only MainActivity reacts to announcement pushes, which it
        // does by requesting unread announcements.
        if (pushNotification.data?.get("isRoutingComplete") == "true") {
            EventBus.post(instanceId, EventBus.DeliveryMode.AFTER_VISIBLE)
        } else if(this is MainActivity) {
            if (pushNotification.data?.get("notificationType") == "ANNOUNCEMENT") {
                AnnouncementController.Holder.getInstance().dispatchRequest(SearchNotificationsRequest().apply {
                    type = "ANNOUNCEMENT"
                    read = false
                }, false)
            }
        }
    }

    final override fun attachBaseContext(newBase: Context) {
        // The configuration is copied with fontScale forced to 1.0, so text in every subclass
        // ignores the system font-size setting.
        val newOverride = Configuration(newBase.resources.configuration).apply {
            fontScale = 1.0f
        }
        super.attachBaseContext(newBase.createConfigurationContext(newOverride))
    }

    // Hides the keyboard when a touch lands outside the focused text field
    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, so this runs once per gesture. Raw screen coordinates are
        // compared with the field's global visible rect. The event is always passed on to super,
        // so the touch still reaches its target.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val focusedView = currentFocus
            if (focusedView is EditText || focusedView is TextInputEditText
                    || focusedView is AutoCompleteTextView) {
                val rect = Rect()
                focusedView.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    focusedView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onScreenShown() {
        super.onScreenShown()

        // Portrait is not forced on Android 8.0
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Listens only for local broadcasts carrying this action string, and only while the screen
        // is shown.
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenRefreshReceiver, IntentFilter("ACTION_FCM_SERVICE_FCM_TOKEN_REFRESHED"))
    }

    override fun onScreenHidden() {
        super.onScreenHidden()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenRefreshReceiver)
    }

    class FcmTokenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts without the token extra are ignored.
            val newToken = intent?.getStringExtra("EXTRA_FCM_TOKEN")
            newToken?.let {
                LoginController.Holder.getInstance().registerFcmToken(it)
            }
        }
    }

    companion object {
        /**
         * Because this sits in the companion, one id is taken from the shared counter when the
         * companion is first initialised, and every subclass uses that same id.
         */
        internal val instanceId = BaseController.activityIdCounter.getAndIncrement()
    }

}
