/*
 * Lists orders awaiting approval, grouped by store. The same approval request is sent from
 * onReady, on swipe refresh, and from onUserResume once onReady has run. Each successful response
 * is regrouped into a map keyed by store, which fills the store slot strip or shows the empty
 * image. The order list itself changes only when a slot event names a key, and the adapter then
 * shows that key's orders.
 */
package app.orders

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.delivery.adapter.OrderApprovalsAdapter
import app.api.Endpoint
import app.ui.base.BaseBindingFragment
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.FragmentOrderApprovalsBinding
import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout
import app.push.model.BaseResponse
import app.order.Order
import request.ApprovalRequest
import app.courier.CourierOrdersByStore

class OrderApprovalsFragment  @JvmOverloads constructor() : BaseBindingFragment<FragmentOrderApprovalsBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mAdapter: OrderApprovalsAdapter
    private lateinit var mOrdersMap: Map<String, List<Order>>
    /**
     * Set in onReady, so onUserResume sends no request until the first load has been started.
     */
    private var resumed = false

    override fun isBackButtonVisible(): Boolean = false

    fun isTabbed(): Boolean = true

    override fun getTitleResId(): Int? = R.string.action_approvals

    override fun onRefresh() {
        val request = ApprovalRequest()
        request.isAutoGoBackAllowedWhenErrorReceived = false
        sendRequest(request, true)
        // The refresh spinner is hidden as soon as the request is sent, not when its response
        // arrives.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onResponse(endpoint, baseResponse, success)

        if (endpoint == Endpoint.ORDER_APPROVES && success) {
            val response = baseResponse as CourierOrdersByStore
            mOrdersMap = response.groupOrdersByStore()
            // An empty grouping shows only the empty image and hides both the list and the store
            // strip.
            if (mOrdersMap.keys.toList().isEmpty()) {
                binding.ivEmpty.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.lytStores.visibility = View.GONE
            } else {
                binding.ivEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.lytStores.visibility = View.VISIBLE
                // The recycler view keeps its previous rows here and is refilled only by the next
                // slot event.
                binding.lytStores.setSlotsData(mOrdersMap)
            }
        }
    }

    public override fun handleEvent(eventId: Int, vararg args: Any) {
        super.handleEvent(eventId, *args)
        if (eventId == OrdersSlotLayout.eventId) {
            // The first argument is cast to a String store key. A key that is not in the map
            // passes null to submitList.
            val tabKey = args[0] as String
            mAdapter.submitList(mOrdersMap[tabKey])
        }
    }

    override fun initData() {
        mAdapter = OrderApprovalsAdapter().apply {
            isEnabled = false
        }
        // Starts empty, so a slot event before the first response finds no orders.
        mOrdersMap = HashMap()
    }

    override fun onReady() {
        super.onReady()
        resumed = true
        val request = ApprovalRequest()
        request.isAutoGoBackAllowedWhenErrorReceived = false
        sendRequest(request, true)
    }

    override fun onUserResume() {
        super.onUserResume()
        if (resumed) {
            val request = ApprovalRequest()
            request.isAutoGoBackAllowedWhenErrorReceived = false
            sendRequest(request, true)
        }
    }

    override fun bindViews() {
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.itemAnimator = null
    }

    override fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this)
    }

}
