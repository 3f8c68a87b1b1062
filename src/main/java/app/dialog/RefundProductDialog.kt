/*
 * Lets the user pick a reason, and for piece-counted products also a count, for refunding one
 * sub-order product, then reports the choice through reasonListener. initViews creates countList,
 * and bindListeners fills it, so countList must exist before bindListeners runs. onCreated sets
 * the title and requests the refund reasons. onResponse then fills the reason spinner, attaches
 * the count adapter and reveals the main layout. onClick rejects placeholder selections before
 * calling the listener and dismissing.
 */
package app.dialog

import app.fragment.BaseDialogFragment
import app.order.SubOrder
import app.order.NonDeliveryReasonDto
import app.delivery.adapter.ReasonSpinnerAdapter
import app.api.Endpoint
import app.courier.ReturnOnDeliveryReasonsData
import app.request.RefundReasonsRequest
import app.util.ViewUtils
import app.push.model.BaseResponse

import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.view.isVisible

import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogRefundProductBinding

class RefundProductDialog : BaseDialogFragment<DialogRefundProductBinding>(), View.OnClickListener {

    @JvmField
    var product: SubOrder? = null
    @JvmField
    var reasonListener: SelectionListener? = null
    /**
     * Typed Any because it mixes a text placeholder at index 0 with Int counts, or holds just the
     * Int 1 for products not counted by piece.
     */
    private lateinit var countList: ArrayList<Any>


    override fun initViews() {
        countList = arrayListOf()
    }

    override fun onCreated() {

        binding.tvTitle.text = String.format(getString(R.string.refund_product_title), product?.name)
        val request = RefundReasonsRequest()
        request.isAutoGoBackAllowedWhenErrorReceived = true
        hostActivity.sendRequest(request, true)
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onResponse(endpoint, baseResponse, isSuccess)
        // Only the reasons response is handled here; everything else is left to the super call.
        if (endpoint == Endpoint.RETURN_ON_DELIVERY_REASONS) {
            if (isSuccess){
                val response = baseResponse as ReturnOnDeliveryReasonsData
                binding.clMain.isVisible = true
                // Keeping a placeholder at position 0 lets onClick treat selection 0 as "no reason
                // chosen".
                val reasonList = mutableListOf(NonDeliveryReasonDto(description = "Seçiniz"))
                // A null embedded block or reason list gives an empty list, and null entries are
                // dropped, so the spinner may hold only the placeholder.
                reasonList.addAll(response._embedded?.getReasons().orEmpty().filterNotNull())
                binding.spReason.adapter = ReasonSpinnerAdapter(hostActivity, reasonList)
                // The count adapter is attached only on a successful reasons response, together
                // with the reason adapter.
                binding.spCount.adapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, countList)

            }
        }
    }

    override fun bindListeners() {
        setupDialog()

        if (product?.getQuantityTypeForPiece() == true){
            binding.spCount.isVisible = true
            countList.add("Adet")
            // The quantity is truncated, so 3.0 gives placeholder, 1, 2, 3; a null quantity falls
            // back to 1, and a quantity below 1 leaves only the placeholder.
            val maxQuantityInt = product?.quantity?.toInt() ?: 1
            for (i in 1..maxQuantityInt){
                countList.add(i)
            }
        } else{
            binding.spCount.isVisible = false
            // With the spinner hidden, the single entry 1 sits at position 0, so the else branch
            // in onClick reads a count of 1.
            countList.add(1)
        }
    }

    override fun bindViews() {
        ViewUtils.setClickListener(binding.btnCancel, this)
        ViewUtils.setClickListener(binding.btnCancelProduct, this)
    }

    override fun onClick(view: View) {
        when(view){
            // Empty on purpose: cancel falls through to dismiss() with no callback.
            binding.btnCancel ->{
            }

            binding.btnCancelProduct -> {
                if (product?.getQuantityTypeForPiece() == true) {
                    if (binding.spReason.selectedItemPosition == 0) {
                        Toast.makeText(requireContext(), "Lütfen Hata Sebebi Seçiniz", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Position 0 is the text placeholder, so the Int cast below is only reached
                    // for real counts.
                    if (binding.spCount.selectedItemPosition == 0) {
                        Toast.makeText(requireContext(), "Lütfen Adet Seçiniz", Toast.LENGTH_SHORT).show()
                        return
                    }
                    reasonListener?.onSelected(product?.productCode, binding.spCount.selectedItem as Int, (binding.spReason.selectedItem as NonDeliveryReasonDto).id)
                } else {
                    if (binding.spReason.selectedItemPosition == 0) {
                        Toast.makeText(requireContext(), "Lütfen Hata Sebebi Seçiniz", Toast.LENGTH_SHORT).show()
                        return
                    }
                    reasonListener?.onSelected(product?.productCode, binding.spCount.selectedItem as Int, (binding.spReason.selectedItem as NonDeliveryReasonDto).id)
                }
            }

            else -> return
        }
        dismiss()
    }

}
