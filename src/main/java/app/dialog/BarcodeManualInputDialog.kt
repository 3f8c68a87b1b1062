/*
 * Shows a dialog where the user types a barcode by hand and passes the trimmed text to a callback
 * set by the caller. The close icon and the approve button both go through one onClick. Close only
 * hides the keyboard. Approve rejects blank input with an error message and keeps the dialog open;
 * otherwise it hides the keyboard and invokes onBarcodeEntered. Both accepted paths end in the
 * shared dismiss(), and onCreated focuses the field and raises the keyboard after a delay.
 */
package app.dialog

import app.fragment.BaseDialogFragment
import app.message.MessageDialog
import app.message.MessageTypes
import app.util.ViewUtils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogBoxBarcodeManuelInputBinding

class BarcodeManualInputDialog : BaseDialogFragment<DialogBoxBarcodeManuelInputBinding>(), View.OnClickListener {

    /**
     * Must be set before the dialog is shown; if it is null, approving still dismisses but the
     * barcode goes nowhere.
     */
    var onBarcodeEntered: ((barcode: String) -> Unit)? = null

    override fun onClick(view: View) {
        when (view) {
            binding.ivClose -> {
                ViewUtils.hideKeyboard(requireContext(), binding.etBarcode)
            }
            binding.btnApprove -> {
                if (binding.etBarcode.text.toString().trim().isEmpty()) {
                    MessageDialog(
                        this,
                        getString(R.string.barcode_manual_input_empty),
                        MessageTypes.Error
                    ).show()
                    // Returning here skips the dismiss() at the end, so the dialog stays open for
                    // another try.
                    return
                }
                ViewUtils.hideKeyboard(requireContext(), binding.etBarcode)
                onBarcodeEntered?.invoke(binding.etBarcode.text.toString().trim())
            }
            else -> return
        }
        dismiss()
    }

    override fun onCreated() {
        // Focus the barcode field and show the keyboard after a short delay
        taskQueue?.postDelayed({
            binding.etBarcode.requestFocus()
            val m: InputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            m.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }, 200)
    }

    override fun bindListeners() {
        setupDialog()
    }

    override fun bindViews() {
        binding.ivClose.setOnClickListener(this)
        binding.btnApprove.setOnClickListener(this)
    }

}
