/*
 * A base page that gives each instance a per-class sequence number, ties it to its host
 * BaseActivity and registers it with EventBus during initViews. Later lifecycle callbacks depend
 * on the lateinit fields set there, so initViews must run first. Actions queued in
 * waitingForegroundActions run once on the next onUserStart. onViewDestroyed detaches and
 * unregisters the page, destroys its own managers and disposes its task queue. Activity and
 * permission results reach the global managers only while restarting is true.
 */
package app.fragment

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.base.BaseApp
import app.view.BaseLayout
import app.permission.BaseManager
import app.permission.EventBus
import app.push.model.BaseRequest
import app.task.TaskQueue
import app.ui.base.BaseActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * 页面基类。
 *
 * @param T 绑定类型
 */
open class BasePage<T : ViewBinding> : BaseTemplateFragment<T>(), ManagedPage {
    /**
     * Stays null until initViews creates the list, so actions added earlier are dropped by the
     * safe calls.
     */
    var waitingForegroundActions: ArrayList<() -> Unit>? = null
    @JvmField
    var taskQueue: TaskQueue? = null
    /**
     * Stays -1 until initViews assigns the class's next sequence number.
     */
    var pageIndex = -1
    /**
     * Java callers see this getter as getHostActivity.
     */
    @get:JvmName("getHostActivity")
    lateinit var activity: BaseActivity<*>
    lateinit var mBaseLayouts: ArrayList<BaseLayout<*>>
    lateinit var mBaseManagers: ArrayList<BaseManager>

    /**
     * Final so subclasses cannot change the setup order; they customize through initData, which
     * runs after the page is attached and registered.
     */
    final override fun initViews() {
        val appPressCountMap =
            BaseController.sequenceCounts
        // Counters are keyed by the concrete page class. The first instance of a class gets 1 and
        // leaves the counter at 2, so the next instance gets 2.
        if (!appPressCountMap.containsKey(javaClass)) {
            appPressCountMap[javaClass] = AtomicInteger(1)
        }
        val atomicInteger = appPressCountMap[javaClass]
        pageIndex = atomicInteger!!.getAndIncrement()
        // The host must be a BaseActivity<*>; any other context, or a null one, makes this cast
        // throw.
        activity = context as BaseActivity<*>
        mBaseLayouts = ArrayList()
        mBaseManagers =
            ArrayList()
        // Each page owns its own queue, which is disposed in onViewDestroyed.
        taskQueue = TaskQueue(1)
        HashMap<Any, Any>()
        activity.attachPage(this)
        // Created after attachPage, so actions queued from then on are kept until onUserStart.
        waitingForegroundActions = ArrayList()
        EventBus.receivers.add(this)
        initData()
        // 管理器回调均为空实现，这里只保留对页面类型的转换
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
        activity.getApplication() as BaseApp
        this as ManagedPage
    }

    /**
     * Reads the arguments and prepares the page's data before its views are bound.
     */
    open fun initData() {
    }

    override fun onReady() {
        val pageLog = "Page log: " + javaClass.simpleName + "(" + pageIndex + ") onLayoutReady"
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
    }

    override fun onUserStart() {
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
        activity.getApplication() as BaseApp
        this as ManagedPage
        // Iterates over a copy so actions may add to the list while it runs. The clear that
        // follows also drops those added actions without running them.
        waitingForegroundActions?.let { list ->
            for (action in list.toList()) {
                action()
            }
        }
        waitingForegroundActions?.clear()
    }

    override fun onUserResume() {
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
        activity.getApplication() as BaseApp
        this as ManagedPage
    }

    override fun onUserPause() {
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
        activity.getApplication() as BaseApp
        this as ManagedPage
    }

    final override fun onUserStop() {
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
        activity.getApplication() as BaseApp
        this as ManagedPage
    }

    override fun onViewDestroyed() {
        // Mirrors initViews by detaching from the activity and leaving EventBus before the
        // managers are destroyed.
        activity.detachPage(this)
        EventBus.receivers.remove(this)
        for (baseManager in BaseManager.INSTANCES) {
            this as ManagedPage
        }
        for (baseManager in mBaseManagers.toList()) {
        }
        // Iterates over a copy so that destroy() may change mBaseManagers during the loop.
        for (baseManager in ArrayList(mBaseManagers).toList()) {
            baseManager.destroy()
        }
        taskQueue?.dispose()
        activity.getApplication() as BaseApp
        this as ManagedPage
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When restarting is false, only the superclass handles the result.
        if (restarting) {
            for (baseLayout in mBaseLayouts.toList()) {
            }
            for (baseManager in BaseManager.INSTANCES) {
                baseManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (restarting) {
            for (baseLayout in mBaseLayouts.toList()) {
            }
            for (baseManager in BaseManager.INSTANCES) {
                // The managers take the permissions before the request code, which is the reverse
                // of this method's parameter order.
                baseManager.onRequestPermissionsResult(permissions, requestCode)
            }
        }
    }

    /**
     * 发送事件。
     */
    fun dispatchEvent(eventCode: Int, receiveType: EventBus.DeliveryMode, vararg args: Any?) {
        EventBus.post(eventCode, receiveType, *args)
    }

    /**
     * 将请求交给所属的 Activity 处理。
     */
    fun sendRequest(request: BaseRequest, option: Boolean) {
        activity.sendRequest(request, option)
    }

    /**
     * 结束页面。
     *
     * @param animate 是否播放动画
     */
    @JvmOverloads
    protected fun finishPage(animate: Boolean = true) {
        activity.closePage(animate)
    }

    companion object {
        /**
         * 读取页面参数中的字符串，不存在时返回 null。
         */
        @JvmStatic
        fun getStringArgument(referencingClass: BasePage<*>, argumentName: String): String? {
            // Returns null both when the page has no arguments and when the key is absent. A
            // present key holding a non-String value yields Bundle.getString's null.
            if (referencingClass.getArguments() != null && referencingClass.getArguments()!!.containsKey(
                    argumentName
                )
            ) {
                return referencingClass.getArguments()?.getString(argumentName)
            }
            return null
        }

        /**
         * 读取页面参数中的整数，不存在时返回 null。
         */
        @JvmStatic
        fun getIntArgument(referencingClass: BasePage<*>, argumentName: String): Int? {
            if (referencingClass.getArguments() != null && referencingClass.getArguments()!!.containsKey(
                    argumentName
                )
            ) {
                // A present key holding a non-Int value yields Bundle.getInt's default 0, not
                // null.
                return referencingClass.getArguments()?.getInt(argumentName)
            }
            return null
        }
    }
}
