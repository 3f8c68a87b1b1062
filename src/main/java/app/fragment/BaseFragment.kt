package app.fragment

import android.app.ActivityManager
import android.content.Context
import android.view.Window
import androidx.viewbinding.ViewBinding
import app.permission.EventBus
import app.task.TaskQueue
import app.ui.base.BaseActivity
import com.garvatix.ceptesokcourier.App

open class BaseFragment<B : ViewBinding> : BaseTemplateDialog<B>() {
    private var disposables: TaskQueue? = null
    private lateinit var activity: BaseActivity<*>

    /** The activity that shows this dialog. */
    val hostActivity: BaseActivity<*>
        get() = requireActivity() as BaseActivity<*>

    /** Work tied to the dialog's views; null until the layout is ready, emptied when it goes. */
    val taskQueue: TaskQueue?
        get() = disposables

    fun requireDialogContext(): Context = requireContext()

    /** Closes the dialog, also when the host has already saved its state. */
    fun dismissDialog() {
        dismissAllowingStateLoss()
    }

    /** Shows only the dialog's own layout: the window gets no title bar. Call before the view is set. */
    fun setupDialog() {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    fun show(activity: BaseBindingActivity<*>) {
        try {
            // Skips when already added, or when the activity is finishing or destroyed.
            if (!isAdded && !activity.isDestroyed && !activity.isFinishing) {
                if (!App.Companion.getInstance().activeActivities.isEmpty()) {
                    val info = ActivityManager.RunningAppProcessInfo()
                    ActivityManager.getMyMemoryState(info)
                    // only show while the app is in the foreground
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        show(activity.supportFragmentManager, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var pendingShow = false
    var isAttached = false
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
        // A call to showIfVisible made while detached is carried out on the next attach.
        if (pendingShow) {
            pendingShow = false
            showIfVisible()
        }
    }

    final override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    override fun onLayoutReady() {
        // Requires the host context to be a BaseActivity, or the cast throws.
        activity = context as BaseActivity<*>
        activity.registerFragment(this)

        EventBus.handlers.add(this)
        disposables = TaskQueue(1)
    }

    final override fun onViewDestroyed() {
        activity.unregisterFragment(this)
        EventBus.handlers.remove(this)
        if (disposables != null) disposables!!.dispose()
    }

    fun showIfVisible() {
        try {
            // Acts only while attached. Otherwise it sets pendingShow so onAttach repeats the
            // call.
            if (isAttached) {
                dismissAllowingStateLoss()
            } else pendingShow = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
