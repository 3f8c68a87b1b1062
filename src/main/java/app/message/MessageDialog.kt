package app.message

import androidx.fragment.app.Fragment
import app.dialog.ConfirmDialog
import app.fragment.BaseBindingActivity

/**
 * A one-button message over the screen of its owner (a fragment or an activity); OK closes it.
 */
class MessageDialog(private val owner: Any, private val message: String, private val type: MessageTypes) {

    fun show() {
        // An owner that is neither a Fragment nor a BaseBindingActivity makes this cast throw
        // ClassCastException, and a detached fragment makes requireActivity throw.
        val activity = (if (owner is Fragment) owner.requireActivity() else owner) as BaseBindingActivity<*>
        val dialog = ConfirmDialog()
        dialog.message = message
        dialog.iconResId = type.iconResId
        dialog.show(activity)
    }
}
