/*
 * Base dialog fragment that inflates its ViewBinding type argument by reflection into the
 * container passed to onCreateView and returns the binding's root. It reads restarting from the
 * host activity. When not restarting, it runs initViews, bindViews and bindListeners, registers a
 * DialogLayoutListener, then calls onLayoutReady. During a restart the view is still inflated and
 * returned, but the hooks in onCreateView, onResume, onStart and onDestroyView are skipped.
 * handleEvent is final and empty, so events reaching this dialog have no effect.
 */
package app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.api.Endpoint
import app.api.ResponseListener
import androidx.viewbinding.ViewBinding
import app.push.model.BaseRequest
import app.push.model.BaseResponse
import app.ui.base.BaseActivity
import app.permission.EventBus
import java.lang.reflect.ParameterizedType

@Suppress("MemberVisibilityCanBePrivate")
open class BaseTemplateDialog<T : ViewBinding> : DialogFragment(), ResponseListener,
    EventBus.EventHandler {
    /**
     * Root of the binding; it is the view returned from onCreateView.
     */
    protected var rootView: ViewGroup? = null
    private var container: ViewGroup? = null
    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: T
    private var restarting = false

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                    savedInstanceState: Bundle?): View? {
        // The host must be a BaseActivity, or this cast throws ClassCastException; the flag is
        // copied each time the view is created.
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
        // The container is passed as parent with attach false, so layout params come from it while
        // the fragment manager attaches the view.
        binding = returnVal.invoke(null, LayoutInflater.from(context), this.container, false) as T
        rootView = binding?.root as ViewGroup
        if (!restarting) {
            initViews()
            bindViews()
            bindListeners()
            rootView?.viewTreeObserver?.addOnGlobalLayoutListener(
                DialogLayoutListener(rootView!!, this))
            // Runs synchronously inside onCreateView, after the listener is registered and before
            // the returned view is attached.
            onLayoutReady()
        }
        return rootView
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

    final override fun onPause() {
        super.onPause()
    }

    final override fun onResume() {
        super.onResume()
        if (!restarting) {
            onVisible()
        }
    }

    final override fun onStart() {
        super.onStart()
        if (!restarting) {
            onStartVisible()
        }
    }

    final override fun onStop() {
        super.onStop()
    }

    final override fun onRequest(endpoint: Endpoint, baseRequest: BaseRequest) {
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
    }

    final override fun handleEvent(eventId: Int, vararg args: Any) {
    }

    // ================= HOOKS =====================
    open fun onLayoutReady() {
    }

    open fun initViews() {
    }

    open fun bindViews() {
    }

    open fun bindListeners() {
    }

    open fun onVisible() {
    }

    open fun onStartVisible() {
    }

    open fun onViewDestroyed() {
    }

    open fun onCreated() {
    }
}
