package dialog

import android.view.View
import app.call.PhoneCaller
import app.fragment.BaseDialogFragment
import app.message.MessageDialog
import app.message.MessageTypes
import app.util.ViewUtils
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogCallChooseBinding

/**
 * Calls the customer of an order; the caller sets the number before showing, and without one a
 * message is shown instead.
 */
class CallDialog : BaseDialogFragment<DialogCallChooseBinding>(), View.OnClickListener {
    /**
     * Set before showing. When it is null, tapping call shows the not-found message and places no
     * call.
     */
    var maskedPhoneNumber: String? = null

    override fun bindViews() {
        ViewUtils.setClickListener(binding.btnCallCustomer, this)
        ViewUtils.setClickListener(binding.btnCancel, this)
        // The app knows no customer-service number, so only the customer can be called.
        ViewUtils.hide(binding.btnCallCustomerService)
    }

    override fun bindListeners() {
        setupDialog()
    }

    override fun onClick(v: View?) {
        if (v == binding.btnCallCustomer) {
            maskedPhoneNumber?.let {
                PhoneCaller.callNumber(requireDialogContext(), it)
            } ?: MessageDialog(this, getString(R.string.dialog_not_found_customer_phone_number), MessageTypes.Error).show()
        } else if (v == binding.btnCancel) {
            // Cancel only closes the dialog; no call is placed.
            dismissDialog()
        }
    }
}
