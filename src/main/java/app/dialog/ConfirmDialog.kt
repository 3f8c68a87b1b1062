/*
 * Configured through its public fields or the two setter methods before it is shown. bindViews
 * then copies these values into the views, hiding the title, message, icon and negative button
 * when each is left null. Both buttons share one click handler, which closes the dialog and then
 * runs the matching action.
 */
package app.dialog

import android.view.View
import app.fragment.BaseDialogFragment
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogAlertBinding

/**
 * Alert with a title, a message, an optional icon and one or two buttons. A button runs its action
 * (if any) and closes the dialog; the negative button shows only when it has a text.
 */
class ConfirmDialog : BaseDialogFragment<DialogAlertBinding>(), View.OnClickListener {
    @JvmField
    var title: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var iconResId: Int? = null
    @JvmField
    var positiveButtonText: String? = null
    @JvmField
    var positiveAction: (() -> Unit)? = null
    @JvmField
    var positiveButtonBackgroundRes: Int? = null
    @JvmField
    var negativeButtonText: String? = null
    @JvmField
    var negativeAction: (() -> Unit)? = null

    /**
     * action defaults to null, in which case the button only closes the dialog.
     */
    fun setPositiveButton(text: String, action: (() -> Unit)? = null) {
        positiveButtonText = text
        positiveAction = action
    }

    /**
     * Any text, even an empty one, makes the negative button visible.
     */
    fun setNegativeButton(text: String, action: (() -> Unit)? = null) {
        negativeButtonText = text
        negativeAction = action
    }

    override fun bindViews() {
        binding.tvTitle.text = title
        binding.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.tvMessage.text = message
        binding.tvMessage.visibility = if (message == null) View.GONE else View.VISIBLE
        iconResId?.let { binding.ivStatus.setImageResource(it) }
        binding.ivStatus.visibility = if (iconResId == null) View.GONE else View.VISIBLE
        // With no text set, the positive button reads the ok_button string.
        binding.btnPositive.text = positiveButtonText ?: getString(R.string.ok_button)
        // Without a resource, the background from the layout stays.
        positiveButtonBackgroundRes?.let { binding.btnPositive.setBackgroundResource(it) }
        binding.btnNegative.text = negativeButtonText
        binding.btnNegative.visibility = if (negativeButtonText == null) View.GONE else View.VISIBLE
    }

    override fun bindListeners() {
        binding.btnPositive.setOnClickListener(this)
        binding.btnNegative.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        // Dismissed before the action runs. Only the two buttons have this listener, so any click
        // that is not on the positive button runs negativeAction.
        dismissAllowingStateLoss()
        if (view == binding.btnPositive) positiveAction?.invoke() else negativeAction?.invoke()
    }
}
