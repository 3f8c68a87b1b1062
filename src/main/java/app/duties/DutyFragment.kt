/*
 * Loads one order's detail by number and fills the status, customer, notes and sub-order layouts
 * from it. initData reads the number from the argument stored under extraKey. onReady sends the
 * first request, and a swipe refresh sends it again through reload. onResponse passes every
 * response to the base class first, then fills the layouts only for a successful ORDER_DETAIL
 * response.
 */
package app.duties

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.Endpoint
import app.courier.OrderDetail
import app.fragment.BaseController
import app.push.model.BaseResponse
import app.request.OrderDetailRequest
import app.ui.base.BaseBindingFragment
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.FragmentDutyDetailBinding

/**
 * The detail of a duty opened from the duties' return tab: the order's customer, notes, state and
 * items, with the received button. The order number comes under extraKey.
 */
class DutyFragment : BaseBindingFragment<FragmentDutyDetailBinding>(), SwipeRefreshLayout.OnRefreshListener {
    private var orderNumber: String? = null

    override fun getTitleResId(): Int? = R.string.duty_detail_title

    override fun initData() {
        orderNumber = getStringArgument(this, extraKey)
    }

    override fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

    override fun onReady() {
        super.onReady()
        reload()
    }

    override fun onRefresh() {
        reload()
        // The request's own loading dialog shows the progress.
        binding.refreshLayout.isRefreshing = false
    }

    /** Asks for the duty's order again. */
    fun reload() {
        val request = OrderDetailRequest()
        request.id = orderNumber
        request.isAutoGoBackAllowedWhenErrorReceived = true
        sendRequest(request, true)
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onResponse(endpoint, baseResponse, success)
        if (endpoint == Endpoint.ORDER_DETAIL && success) {
            // The cast holds only while ORDER_DETAIL responses arrive as OrderDetail; any other
            // type throws ClassCastException here.
            val orderDetail = baseResponse as OrderDetail
            binding.tvOrderNumber.text =
                getString(R.string.fragment_shipment_detail_order_number_label, orderDetail.customerOrderNumber)
            binding.layoutShipmentStatus.setOrderDetailResponse(orderDetail)
            binding.layoutCustomerInformation.setOrderDetailResponse(orderDetail)
            binding.layoutNotes.setOrderDetailResponse(orderDetail)
            binding.layoutSubOrders.setOrderDetailResponse(orderDetail)
        }
    }

    companion object {
        /**
         * Built once, when the companion loads, from the next value of
         * BaseController.dialogIdCounter. Its value is known only at run time, so callers must put
         * the order number under DutyFragment.extraKey rather than a literal key.
         */
        @JvmField
        val extraKey = "extra_" + BaseController.dialogIdCounter.getAndIncrement()
    }
}
