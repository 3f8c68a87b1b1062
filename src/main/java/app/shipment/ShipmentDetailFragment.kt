package app.shipment

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.push.model.BaseResponse
import app.api.Endpoint
import app.ui.base.BaseBindingFragment
import app.courier.OrderDetail
import app.request.OrderDetailRequest
import format.TextViewFormatter
import app.util.ViewTask
import app.util.activityIdCounter
import app.util.dialogIdCounter
import app.util.getStringArgument
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.FragmentShipmentDetailBinding
import com.garvatix.ceptesokcourier.view.layout.OrderDetailCustomerInformationLayout
import com.garvatix.ceptesokcourier.view.layout.ShipmentDetailButtonsLayout

class ShipmentDetailFragment : BaseBindingFragment<FragmentShipmentDetailBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    private var orderId: String? = null
    override fun isBackEnabled(): Boolean {
        return true
    }

    override fun getTitleRes(): Int? {
        return R.string.order_detail;
    }

    private fun showOrderDetail(orderDetail: OrderDetail) {
        // The scroll container is shown on the first successful load; every section below is then
        // refreshed from the same OrderDetail.
        binding.nsvShipmentDetail.visibility = View.VISIBLE
        TextViewFormatter.setFormattedText(
            binding.tvOrderNumber,
            getString(R.string.fragment_shipment_detail_order_number_label),
            orderDetail.customerOrderNumber
        )
        binding.orderDetailProgressBarLayout.orderDetailResponse = orderDetail
        binding.orderDetailRefundsInformationLayout.orderDetailResponse = orderDetail
        val orderDetailCustomerInformationLayout: OrderDetailCustomerInformationLayout =
            binding.orderDetailCustomerInformationLayout
        orderDetailCustomerInformationLayout.orderDetail = orderDetail
        // The customer layout gets its data first and the ViewTask is posted after, so it runs on
        // a later pass of the UI thread with orderDetail already set.
        orderDetailCustomerInformationLayout.post(
            ViewTask(6, orderDetailCustomerInformationLayout)
        )
        binding.orderDetailShipmentSubOrdersLayout.orderDetailResponse = orderDetail
        binding.orderDetailRefundsSubOrdersLayout.orderDetailResponse = orderDetail
        binding.orderDetailNotesLayout.orderDetailResponse = orderDetail
        binding.orderDetailBoxListLayout.orderDetailResponse = orderDetail
        binding.shipmentDetailButtonsLayout.orderDetailResponse = orderDetail
        binding.nonDeliveryReasonInformationLayout.orderDetailResponse = orderDetail
    }

    private fun requestOrderDetail() {
        val request = OrderDetailRequest()
        request.id = orderId
        request.autoGoBackAllowedWhenErrorReceived = true
        startRequest(request, true)
    }

    override fun onRefresh() {
        requestOrderDetail()
        // The spinner is cleared at once rather than when the response arrives, so the request's
        // own progress display is the only loading cue.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onResponse(endpoint, baseResponse, success)
        if (endpoint == Endpoint.ORDER_DETAIL && success) {
            // Only a successful ORDER_DETAIL response is rendered; failures are left to the base
            // class, and this request asks to go back automatically on error.
            showOrderDetail(baseResponse as OrderDetail)
        }
    }

    override fun onEvent(eventId: Int, vararg objects: Any?) {
        super.onEvent(eventId, *objects)
        when (eventId) {
            ShipmentActionFragment.REQUEST_CODE -> {
                activity.onRefresh()
            }

            ProblemStatementFragment.REQUEST_CODE -> {
                binding.nsvShipmentDetail.scrollTo(0, 0)
                requestOrderDetail()
            }

            // Another screen can hand over an OrderDetail in objects[0], which is drawn at once
            // without a new request.
            requestCodeDetail -> {
                val orderDetail = objects[0] as OrderDetail
                showOrderDetail(orderDetail)
            }

            ShipmentDetailButtonsLayout.requestCode -> {
                // objects[0] must be a Boolean; true also resets the scroll to the top, and the
                // detail is reloaded in either case.
                val refresh = objects[0] as Boolean
                if (refresh) {
                    binding.nsvShipmentDetail.scrollTo(0, 0)
                }
                requestOrderDetail()
            }
        }
    }

    override fun readArguments() {
        orderId = getStringArgument(extraKey)
    }

    override fun hasOptionsMenu(): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The detail is fetched again on every resume, so returning from an action screen shows
        // fresh state.
        requestOrderDetail()
    }

    override fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

    companion object {
        @JvmField
        val requestCodeDetail = activityIdCounter.andIncrement
        @JvmField
        val extraKey = "extra_" + dialogIdCounter.andIncrement
    }
}
