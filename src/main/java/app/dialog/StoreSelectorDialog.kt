/*
 * Lets the user choose an outgoing and an incoming store and posts the pair as a
 * StoreSelectRequest. Each spinner's list starts with a label entry at index 0. initViews builds
 * the adapters and bindListeners attaches them. Approve shows an error while either spinner is
 * still on its label; otherwise it sends the request with this dialog as receiver. The dialog
 * stays open until onResponse sees a successful POST_SORT_ORDERS, which shows a confirmation and
 * dismisses. Cancel dismisses at once.
 */
package app.dialog

import app.fragment.BaseDialogFragment
import app.request.StoreSelectRequest
import app.message.MessageDialog
import app.message.MessageTypes
import app.util.ViewUtils
import app.push.model.BaseResponse
import app.api.Endpoint

import android.view.View
import android.widget.ArrayAdapter

import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.DialogStoreSelectorBinding

class StoreSelectorDialog : BaseDialogFragment<DialogStoreSelectorBinding>(), View.OnClickListener {

    private lateinit var mOutGoingStoreAdapter: ArrayAdapter<String>
    private lateinit var mInComingStoreAdapter: ArrayAdapter<String>

    /**
     * Public list; inside this class only the label at index 0 is added, and the adapter shows
     * whatever the list holds.
     */
    val outGoingStoreList = arrayListOf<String>()
    val inComingStoreList = arrayListOf<String>()

    override fun initViews() {
        outGoingStoreList.add(0, getString(R.string.label_outcoming_stores))
        inComingStoreList.add(0, getString(R.string.label_store_type))

        mInComingStoreAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, inComingStoreList)
        mOutGoingStoreAdapter = ArrayAdapter(requireContext(), R.layout.support_simple_spinner_dropdown_item, outGoingStoreList)
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, isSuccess: Boolean) {
        super.onResponse(endpoint, baseResponse, isSuccess)
        if (endpoint == Endpoint.POST_SORT_ORDERS) {
            // A failed response does nothing here, so the dialog stays open and the user can try
            // again.
            if (isSuccess) {
                // Shown on hostActivity rather than the dialog, because the dialog is dismissed
                // right after.
                MessageDialog(hostActivity, getString(R.string.store_selector_success), MessageTypes.Confirmation).show()
                dismiss()
            }
        }
    }

    override fun bindListeners() {
        setupDialog()
        binding.spInComingStore.adapter = mInComingStoreAdapter
        binding.spOutGoingStore.adapter = mOutGoingStoreAdapter
    }

    override fun bindViews() {
        ViewUtils.setClickListener(binding.btnCancel, this)
        ViewUtils.setClickListener(binding.btnApprove, this)
    }

    override fun onClick(target: View) {
        when (target) {
            binding.btnCancel -> dismiss()
            binding.btnApprove -> {
                // Index 0 holds the label text, so a selection of 0 means no store has been chosen
                // yet.
                if (binding.spOutGoingStore.selectedItemPosition == 0){
                    MessageDialog(this, getString(R.string.store_selector_outgoing_not_selected), MessageTypes.Error)
                        .show()
                } else if (binding.spInComingStore.selectedItemPosition == 0){
                    MessageDialog(this, getString(R.string.store_selector_incoming_not_selected), MessageTypes.Error)
                        .show()
                } else {
                    // Both lists hold Strings and the checks above rule out index 0, so only real
                    // entries reach the request.
                    val startStoreCode = binding.spOutGoingStore.selectedItem as String
                    val endStoreCode = binding.spInComingStore.selectedItem as String

                    val request = StoreSelectRequest().apply {
                        this.startStoreCode = startStoreCode
                        this.endStoreCode = endStoreCode

                        // Routes the POST_SORT_ORDERS response back to this dialog's onResponse,
                        // which is where the success path dismisses.
                        this.receiver = this@StoreSelectorDialog
                        this.isAutoGoBackAllowedWhenErrorReceived = false
                    }

                    hostActivity.sendRequest(request, true)
                }
            }
        }
    }
}
