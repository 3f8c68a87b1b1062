/*
 * Asks how many units of a sub-order product to refund and passes the chosen count to
 * onCountSelected. countList is created in initViews and filled in bindListeners with a
 * placeholder followed by 1 up to the quantity. onCreated then binds it to the spinner. onClick
 * rejects the placeholder with a toast and keeps the dialog open; cancel and a valid approval both
 * end in dismiss().
 */
package app.dialog

import app.fragment.BaseDialogFragment
import app.order.SubOrder
import app.util.ViewUtils

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogRefundProductForReturnOrderBinding

class RefundProductForReturnOrderDialog : BaseDialogFragment<DialogRefundProductForReturnOrderBinding>(), View.OnClickListener{

    @JvmField
    var product: SubOrder? = null
    private lateinit var countList: ArrayList<Any>
    @JvmField
    var onCountSelected : ((count: Int) -> Unit)? = null

    override fun initViews() {
        countList = arrayListOf()
    }

    override fun onCreated() {
        binding.tvTitle.text = String.format(getString(R.string.refund_product_title), product?.name)
        binding.spCount.adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, countList)
    }

    override fun bindListeners() {
        setupDialog()

        countList.add("Adet")
        // A quantity of 2.7 truncates to 2, giving placeholder, 1, 2; a null quantity gives a
        // single choice of 1.
        val maxQuantityInt = product?.quantity?.toInt() ?: 1
        for (i in 1..maxQuantityInt){
            countList.add(i)
        }
    }

    override fun bindViews() {
        ViewUtils.setClickListener(binding.btnCancel, this)
        ViewUtils.setClickListener(binding.btnCancelProduct, this)
    }

    override fun onClick(view: View) {
        when(view){
            binding.btnCancel ->{
            }

            binding.btnCancelProduct -> {
                // Index 0 is the placeholder string, so the Int cast below only runs on an actual
                // count.
                if (binding.spCount.selectedItemPosition == 0) {
                    Toast.makeText(requireContext(), "Lütfen Adet Seçiniz", Toast.LENGTH_SHORT).show()
                    return
                }
                onCountSelected?.invoke(binding.spCount.selectedItem as Int)
            }

            else -> return
        }
        dismiss()
    }

}
