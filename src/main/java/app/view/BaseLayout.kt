/*
 * Provides a FrameLayout base that inflates its ViewBinding by reflection on the first attach,
 * runs the onPrepare, onInit and onLoad hooks once, and registers with the host activity and
 * EventBus on every attach. It unregisters on detach. Events arrive through dispatchEvent and are
 * handled at once, dropped, or queued until the view becomes visible, depending on their delivery
 * mode. Runnables posted before the first attach are held and run right after the hooks.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api.Endpoint
import app.api.ResponseListener
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseActivity
import app.push.model.BaseRequest
import app.push.model.BaseResponse
import app.permission.BaseManager
import app.permission.EventBus
import app.permission.EventBus.DeliveryMode
import app.permission.EventBus.Event
import app.permission.EventBus.EventDispatcher
import app.permission.EventBus.EventHandler
import app.task.TaskQueue
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("LeakingThis")
abstract class BaseLayout<T : ViewBinding> : FrameLayout, ResponseListener, EventHandler, EventDispatcher {

    lateinit var activity: BaseActivity<*>
    private var _binding: T? = null
    /**
     * Throws until the first attach has inflated the binding.
     */
    val binding: T
        get() = _binding!!
    protected val managers = ArrayList<BaseManager>()

    /**
     * True from construction until attach, and set again on every detach.
     */
    var attachPending = false
    /** True once onLoad has run on the first attach; before that the views are not inflated. */
    @JvmField
    var loaded = false
    /**
     * Keeps setActivityReady from being posted more than once per instance.
     */
    private var posted = false

    private var attached = false
    private var visible = false
    private val pendingEvents = ArrayList<Event>()
    private val dispatcher = TaskQueue(1)
    private val pendingRunnables = ArrayList<Runnable>()

    constructor(context: Context) : super(context) {
        this.attachPending = true
        if (!isInEditMode) this.activity = context as BaseActivity<*>
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attachPending = true
        if (!isInEditMode) this.activity = context as BaseActivity<*>
    }

    /* open funs */

    protected open fun onPrepare() {

    }

    protected open fun onInit() {

    }

    protected open fun onLoad() {

    }

    open fun onRefresh() {

    }

    override fun handleEvent(code: Int, vararg args: Any) {

    }

    /* normal funs */

    protected fun getResString(id: Int): String {
        return context.getString(id)
    }

    protected fun postEvent(code: Int, receiveType: DeliveryMode, vararg args: Any) {
        EventBus.post(code, receiveType, *args)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!attached) {
            attached = true

            // 제네릭 인자가 보이는 상위 클래스까지 올라가 바인딩 클래스를 찾는다
            var type: Type? = javaClass.genericSuperclass
            // Climbs raw superclasses until one carries type arguments. For B extending A
            // extending BaseLayout<XBinding>, it goes from A to BaseLayout<XBinding>.
            while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass

            // Finds the static inflate(LayoutInflater, ViewGroup, boolean) on the binding class;
            // Boolean::class.java is the primitive boolean.
            val binder = ((type as ParameterizedType).actualTypeArguments[0] as Class<*>).getMethod("inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            // The null receiver works because inflate is static. Passing false leaves attaching to
            // the explicit addView below.
            this._binding = binder.invoke(null, LayoutInflater.from(context), this, false) as T
            addView(binding.root)

            // Hooks are skipped in edit mode, where activity is never assigned.
            if (!isInEditMode) {
                onPrepare()
                onInit()
                onLoad()
                loaded = true

                if (!posted) {
                    posted = true
                    // attached is already true here, so this goes to super.post and runs
                    // setActivityReady later on the UI thread.
                    post(Runnable { setActivityReady(this) })
                }

                // Runs runnables held by post before the first attach, in order, now that loaded
                // is true.
                pendingRunnables.forEach { it.run() }
                pendingRunnables.clear()
            }
        }

        // Unlike inflation, this registration repeats on every attach after a detach.
        if (!isInEditMode) {
            activity.mBaseLayouts.add(this)
            activity.attachLayout(this)
            EventBus.layouts.add(this)
        }

        if (attachPending) attachPending = false
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (!attachPending) attachPending = true

        if (!isInEditMode) {
            activity.mBaseLayouts.remove(this)
            activity.detachLayout(this)
            EventBus.layouts.remove(this)
        }
        // Managers are destroyed on each detach but are not recreated on reattach here.
        managers.forEach { it.destroy() }
        dispatcher.dispose()
    }

    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // changedView may be an ancestor, so its visibility change updates this view's flag.
        visible = visibility == VISIBLE

        if (visible) {
            // Replays events queued while hidden, in arrival order, then empties the queue.
            pendingEvents.forEach { handleEvent(it.eventId, *it.args) }
            pendingEvents.clear()
        }
    }

    fun sendRequest(request: BaseRequest, everyTime: Boolean) {
        activity.sendRequest(request, everyTime)
    }

    // 뷰가 붙기 전에 포스팅을 시도하면 저장해 두었다가 처음 붙을 때 실행
    final override fun post(runnable: Runnable?): Boolean {
        return when {
            attached -> super.post(runnable)

            else -> {
                // A null runnable is ignored; false is returned either way because nothing was
                // posted yet.
                runnable?.also { pendingRunnables.add(it) }
                false
            }
        }
    }

    /* listener overrides */

    override fun onResponse(endpoint: Endpoint, response: BaseResponse, newResponse: Boolean) {

    }

    final override fun onRequest(endpoint: Endpoint, request: BaseRequest) {

    }

    /* event overrides */

    final override fun dispatchEvent(event: Event) {
        when (event.deliveryMode) {

            DeliveryMode.IMMEDIATELY -> handleEvent(event.eventId, *event.args)

            // When hidden, ONLY_VISIBLE events are dropped, not queued.
            DeliveryMode.ONLY_VISIBLE -> if (visible) handleEvent(event.eventId, *event.args)

            else -> when (visible) {
                true -> handleEvent(event.eventId, *event.args)
                false -> pendingEvents.add(event)
            }
        }
    }

    object Finder {

        /**
         * Searches depth first; a matching layout that is also a ViewGroup is listed before the
         * layouts nested inside it.
         */
        fun findBaseLayouts(target: ViewGroup): ArrayList<BaseLayout<*>> {
            val views = ArrayList<BaseLayout<*>>()

            for (i in 0 until target.childCount) {
                val view = target.getChildAt(i)

                if (view is BaseLayout<*>) views.add(view)
                if (view is ViewGroup) views.addAll(findBaseLayouts(view))
            }

            return views
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0

        /* companion funs */

        @JvmStatic
        fun setActivityReady(layout: BaseLayout<*>) {
            // Requires activity to be set, so this must not run in edit mode.
            layout.activity.onReady()
        }
    }
}
