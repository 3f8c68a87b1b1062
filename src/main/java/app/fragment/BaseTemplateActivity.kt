/*
 * Builds an activity's view from the ViewBinding class given as its type argument and runs
 * subclass hooks in a fixed order: initBeforeInflate, inflate, setContentView, initAfterInflate,
 * bindViews, bindListeners, then a global layout listener. When onCreate gets saved state, it
 * relaunches the app's launch task and ends the process, and every lifecycle hook below is
 * skipped. onPause and onResume keep a visible flag. dispatchEvent uses that flag and the event's
 * delivery mode to handle an event now, drop it, or queue it until the next onResume.
 */
package app.fragment

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.api.Endpoint
import app.api.ResponseListener
import androidx.viewbinding.ViewBinding
import app.push.model.BaseRequest
import app.push.model.BaseResponse
import app.permission.EventBus
import java.lang.reflect.ParameterizedType

@Suppress("UNUSED_PARAMETER", "unused", "MemberVisibilityCanBePrivate")
abstract class BaseTemplateActivity<T : ViewBinding> : FragmentActivity(), ResponseListener,
    EventBus.EventHandler, EventBus.EventDispatcher {

    /**
     * Root of the inflated binding; it is assigned only on the fresh-create path of onCreate.
     */
    private lateinit var container: ViewGroup
    @JvmField
    protected var binding: T? = null
    /**
     * Set once in onCreate from whether saved state was passed; each lifecycle override checks it
     * before calling hooks.
     */
    var restarting = false
    /**
     * True between onResume and onPause; dispatchEvent uses it to decide delivery.
     */
    private var visible = false
    /**
     * Events of the queued delivery mode that arrived while not visible; they are handled and
     * cleared on the next onResume.
     */
    private val pendingEvents = ArrayList<EventBus.Event>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restarting = (savedInstanceState != null)
        if (!restarting) {
            initBeforeInflate()
            // Inflate the binding type T through its static inflate method
            var type = javaClass.genericSuperclass
            // Walks up the superclass chain until a parameterized type appears, so a subclass of a
            // concrete subclass still resolves; for Sub : Main and Main :
            // BaseTemplateActivity<MainBinding>, Sub's superclass is the plain Class Main, and
            // Main's is the parameterized type.
            while (type !is ParameterizedType) {
                type = (type as Class<*>).genericSuperclass
            }
            // The first type argument must be a binding class with a static
            // inflate(LayoutInflater, ViewGroup, Boolean); otherwise getMethod throws
            // NoSuchMethodException.
            val clazz = type.actualTypeArguments[0] as Class<*>
            var returnVal =
                clazz.getMethod("inflate", LayoutInflater::class.java,
                    ViewGroup::class.java, Boolean::class.java)
            // The receiver is null because inflate is static; no parent and attach false, so the
            // root is attached only by setContentView.
            binding = returnVal.invoke(null, LayoutInflater.from(this), null, false) as T
            container = binding?.root as ViewGroup
            setContentView(container)
            initAfterInflate()
            bindViews()
            bindListeners()
            container.viewTreeObserver?.addOnGlobalLayoutListener(
                ActivityLayoutListener(container, this))
        } else {
            // Recreated from saved state: restart the launch task and end the process
            val intent =
                packageManager.getLaunchIntentForPackage(packageName)?.component as ComponentName?
            if (intent != null) {
                // Clears the task and starts the launch activity at its root, and exit(0) ends the
                // process. With no launch intent, the activity carries on with restarting true and
                // no content view.
                startActivity(Intent.makeRestartActivityTask(intent))
                Runtime.getRuntime().exit(0)
            }
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    final override fun onDestroy() {
        super.onDestroy()
        // On a restart none of the setup hooks ran, so releaseResources is skipped as well.
        if (!restarting) {
            releaseResources()
            binding = null
        }
    }

    final override fun onPause() {
        super.onPause()
        if (!restarting) {
            visible = false
            onUserPause()
        }
    }

    final override fun onResume() {
        super.onResume()
        if (!restarting) {
            visible = true
            onUserResume()
            // Queued events are handled after onUserResume, in arrival order, and the list is
            // cleared afterwards.
            val it = pendingEvents.iterator()
            while (it.hasNext()) {
                val event = it.next()
                handleEvent(event.eventId, *event.args)
            }
            pendingEvents.clear()
        }
    }

    final override fun onStart() {
        super.onStart()
        if (!restarting) {
            onUserStart()
        }
    }

    final override fun onStop() {
        super.onStop()
        if (!restarting) {
            onUserStop()
        }
    }

    /**
     * Final and empty, so subclasses cannot observe outgoing requests.
     */
    final override fun onRequest(endpoint: Endpoint, baseRequest: BaseRequest) {
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
    }

    /**
     * IMMEDIATELY is handled whatever the visibility, ONLY_VISIBLE is dropped when not visible,
     * and any other mode is queued while not visible.
     */
    final override fun dispatchEvent(event: EventBus.Event) {
        when (event.deliveryMode) {
            EventBus.DeliveryMode.IMMEDIATELY -> {
                handleEvent(event.eventId, *event.args)
            }
            EventBus.DeliveryMode.ONLY_VISIBLE -> {
                if (visible) {
                    handleEvent(event.eventId, *event.args)
                }
            }
            else             -> {
                if (visible) {
                    handleEvent(event.eventId, *event.args)
                } else {
                    // Duplicates are kept; each queued copy is handled once on resume.
                    pendingEvents.add(event)
                }
            }
        }
    }

    override fun handleEvent(eventId: Int, vararg args: Any) {
    }

    // ================ HOOKS =================

    open fun initBeforeInflate() {
    }

    /**
     * Runs after setContentView, when binding is set.
     */
    open fun initAfterInflate() {
    }

    open fun releaseResources() {
    }

    open fun bindViews() {
    }

    open fun bindListeners() {
    }

    open fun onUserPause() {
    }

    open fun onUserResume() {
    }

    open fun onUserStart() {
    }

    open fun onUserStop() {
    }

    open fun onReady() {
    }
}
