package app.ui.base

import androidx.viewbinding.ViewBinding
import app.fragment.NavFragment

/**
 * Base of the app's screens. The main screen's toolbar follows the flags of the screen shown; the
 * screen's own work runs in the page hooks (initData, bindViews, bindListeners, onReady after
 * the first layout, onUserResume on every return, onResponse, handleEvent).
 */
open class BaseBindingFragment<T : ViewBinding> : NavFragment<T>() {

    /**
     * Null by default: the screen gives no title resource.
     */
    open fun getTitleResId(): Int? = null

    /**
     * Every toolbar flag defaults to showing; a screen overrides only the ones it hides.
     */
    open fun isBackButtonVisible(): Boolean = true

    /** Whether the toolbar offers the side menu. */
    open fun isSideMenuVisible(): Boolean = true

    open fun isToolbarVisible(): Boolean = true

    /** Called by the toolbar's back button before the activity goes back. */
    open fun navigateUp() {
    }
}
