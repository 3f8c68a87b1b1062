/*
 * Base fragment that inflates its ViewBinding type argument by reflection, gates its hooks on the
 * host activity's restarting flag and tracks when the page is shown to the user. onPause and
 * onResume toggle a private hidden flag so each pause or resume hook runs once per transition. On
 * those transitions they also set or clear attachPending on the BaseLayouts under the root view.
 * Show/hide changes and parent calls go through setUserVisible, which updates the visible flag,
 * flushes queued events when becoming visible and passes the state down to child
 * BaseTemplateFragments. dispatchEvent queues or drops events while not visible, as in the
 * activity base.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.api.Endpoint
import app.api.ResponseListener
import androidx.viewbinding.ViewBinding
import app.push.model.BaseRequest
import app.push.model.BaseResponse
import app.ui.base.BaseActivity
import app.permission.EventBus
import app.view.BaseLayout
import java.lang.reflect.ParameterizedType

@Suppress("MemberVisibilityCanBePrivate")
open class BaseTemplateFragment<T : ViewBinding> : Fragment(),
    ResponseListener, EventBus.EventHandler, EventBus.EventDispatcher {
    protected var rootView: ViewGroup? = null
    /**
     * The parent passed to onCreateView, used as the inflate parent without attaching.
     */
    private var container: ViewGroup? = null
    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Copied from the host activity in onCreateView; while true, lifecycle hooks and
     * setUserVisible do nothing.
     */
    var restarting = false
    /**
     * Decides whether dispatchEvent handles, drops or queues; set by onPause, onResume and
     * setUserVisible.
     */
    private var visible = false
    private val pendingEvents = ArrayList<EventBus.Event>()
    /**
     * Separate from Fragment.isHidden; it starts true so the first onResume passes its guard, and
     * it records whether the pause or resume side last ran.
     */
    private var hidden = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater,
                                    container: ViewGroup?,
                                    savedInstanceState: Bundle?): View? {
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        restarting = (activity as BaseActivity<*>).restarting
        this.container = container
        // Inflate the binding type T through its static inflate method
        var type = javaClass.genericSuperclass
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        val clazz = type.actualTypeArguments[0] as Class<*>
        var returnVal =
            clazz.getMethod("inflate", LayoutInflater::class.java,
                ViewGroup::class.java, Boolean::class.java)
        binding = returnVal.invoke(null, LayoutInflater.from(context), this.container, false) as T
        rootView = binding?.root as ViewGroup
        // Unlike the dialog base, onLayoutReady runs here before bindListeners and before the
        // layout listener is registered.
        if (!restarting) {
            initViews()
            bindViews()
            onLayoutReady()
            bindListeners()
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(
                FragmentLayoutListener(rootView!!, this))
        }
        return rootView
    }

    open fun initViews() {
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (!restarting) {
            onViewDestroyed()
        }
    }

    /**
     * Show/hide only changes visibility and event delivery; the pause and resume hooks are not
     * called here.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setUserVisible(!hidden)
    }

    final override fun onPause() {
        super.onPause()
        // For resume, pause, pause, only the first pause runs onUserPause, because it sets hidden
        // to true.
        if (!restarting && !hidden) {
            hidden = true
            visible = false
            onUserPause()
            // rootView must exist here, and each BaseLayout found under it is marked
            // attach-pending while the page is paused.
            for (baseLayout in BaseLayout.Finder.findBaseLayouts(rootView!!)) {
                if (!baseLayout.attachPending) {
                    baseLayout.attachPending = true
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
        // Events queued while paused are flushed right after onUserResume. A page hidden by a
        // show/hide transaction stays paused until it is shown again.
        if (!restarting && hidden && !isHidden) {
            hidden = false
            visible = true
            onUserResume()
            flushPendingEvents()
            // Clears attach-pending on each BaseLayout found under rootView once the page is
            // resumed.
            for (baseLayout in BaseLayout.Finder.findBaseLayouts(rootView!!)) {
                if (baseLayout.attachPending) {
                    baseLayout.attachPending = false
                }
            }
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

    final override fun onRequest(endpoint: Endpoint, baseRequest: BaseRequest) {
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
    }

    /**
     * Same delivery rules as the activity base: IMMEDIATELY is always handled, ONLY_VISIBLE is
     * dropped when not visible, and other modes are queued.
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
                    pendingEvents.add(event)
                }
            }
        }
    }

    /**
     * Empty by default; subclasses override it to receive delivered and flushed events.
     */
    override fun handleEvent(eventId: Int, vararg args: Any) {
    }

    // ================= HOOKS =====================
    open fun onReady() {
    }

    open fun bindViews() {
    }

    open fun bindListeners() {
    }

    open fun onLayoutReady() {
    }

    open fun onUserPause() {
    }

    open fun onUserResume() {
    }

    open fun onUserStart() {
    }

    open fun onUserStop() {
    }

    open fun onViewDestroyed() {
    }

    /**
     * Setting visible to true flushes queued events before recursing, so a parent handles its
     * queue before its children. isAdded is checked because childFragmentManager throws
     * IllegalStateException when the fragment is not attached.
     */
    fun setUserVisible(userVisible: Boolean) {
        if (!restarting) {
            visible = userVisible
            if (userVisible) {
                flushPendingEvents()
            }
            if (isAdded) {
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is BaseTemplateFragment<*>) {
                        fragment.setUserVisible(userVisible)
                    }
                }
            }
        }
    }

    /**
     * Handles queued events in arrival order, then empties the queue; with an empty queue it does
     * nothing.
     */
    fun flushPendingEvents() {
        val it = pendingEvents.iterator()
        while (it.hasNext()) {
            val event = it.next()
            handleEvent(event.eventId, *event.args)
        }
        pendingEvents.clear()
    }
}
