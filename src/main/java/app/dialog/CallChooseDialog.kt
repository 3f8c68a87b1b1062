/*
 * A dialog fragment that shows an order number and lets the user copy it, call the customer, or
 * close the dialog. The caller sets orderNumber and maskedPhoneNumber before the views are bound.
 * bindViews registers this fragment as the click listener for the three controls, and onClick
 * chooses the action by comparing the clicked view with each binding field.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.fragment.BaseDialogFragment
import app.call.PhoneCaller
import app.message.MessageDialog
import app.message.MessageTypes
import app.util.ViewUtils
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogTrendyolCallChooseBinding

class CallChooseDialog : BaseDialogFragment<DialogTrendyolCallChooseBinding>(), View.OnClickListener {
    /**
     * Read when the label is built and again on copy.
     */
    var orderNumber: String? = null
    var maskedPhoneNumber: String? = null

    override fun bindViews() {
        ViewUtils.setClickListener(binding.ivCopyOrderNumber, this)
        ViewUtils.setClickListener(binding.btnCallCustomer, this)
        ViewUtils.setClickListener(binding.btnCancel, this)
    }

    override fun bindListeners() {
        setupDialog()
        // substring(2) assumes at least two characters; a null orderNumber adds nothing after the
        // prompt.
        binding.tvOrderNumber.text = getString(R.string.dialog_order_call) +
                " " + (orderNumber?.substring(2) ?: "") // skip the two-character prefix
    }

    override fun onClick(v: View?) {
        if (v == binding.ivCopyOrderNumber) {
            // The copy step puts the full order number on the clipboard, including the
            // two-character prefix that the label hides. It uses an empty clip label, and return
            // leaves onClick silently when the number is null.
            val context = requireDialogContext()
            (orderNumber ?: return).let {
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("", it))
            }
        } else if (v == binding.btnCallCustomer) {
            // With no number set, an error message dialog is shown instead of placing a call.
            maskedPhoneNumber?.let {
                PhoneCaller.callNumber(requireDialogContext(), it)
            } ?: MessageDialog(this, getString(R.string.dialog_not_found_customer_phone_number), MessageTypes.Error).show()
        } else if (v == binding.btnCancel) {
            dismissDialog()
        }
    }
}
