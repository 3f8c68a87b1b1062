/*
 * Lists the courier's shipment orders grouped by slot and drives route planning. A SHIPMENT_ORDERS
 * response replaces mOrdersMap, sets the route panel and button state, and hands the map to the
 * slot layout. Picking a slot sends an event whose key selects that group's list for the adapter.
 * Tapping the route button requests the store list, which opens a store selector when there are
 * several stores or sends a store-select request for a single one. initData must run before
 * bindViews and before any response or event, because both read its lateinit fields.
 */
package app.shipment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.push.model.BaseResponse
import app.api.Endpoint
import app.ui.base.BaseBindingFragment
import app.ui.base.BaseActivity
import app.courier.RouteOrders
import app.courier.StoreListData
import app.delivery.adapter.OrderApprovalsAdapter
import app.message.MessageDialog
import app.dialog.StoreSelectorDialog
import app.message.MessageTypes
import app.order.Order
import app.request.CourierStoreListRequest
import app.request.ShipmentOrdersRequest
import app.request.StoreSelectRequest
import app.util.CollectionUtils
import app.util.ViewUtils
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.controller.activity.MainActivity
import com.garvatix.ceptesokcourier.databinding.FragmentShipmentsBinding
import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout

class ShipmentsFragment : BaseBindingFragment<FragmentShipmentsBinding>(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * False until onReady has loaded once, so a resume before that sends no duplicate request.
     */
    private var needsReload = false
    private lateinit var mAdapter: OrderApprovalsAdapter
    private lateinit var mOrdersMap: Map<String, List<Order?>>
    override fun isBackButtonVisible(): Boolean {
        return false
    }

    override fun getTitleResId(): Int {
        return R.string.product_shipment;
    }

    private fun requestShipments() {
        val request = ShipmentOrdersRequest()
        // False here, so an error response is not allowed to take the user back from this list.
        request.isAutoGoBackAllowedWhenErrorReceived = false
        sendRequest(request, true)
    }

    override fun onRefresh() {
        requestShipments()
        // Cleared right after sending, so the spinner does not wait for the response.
        binding.refreshLayout.isRefreshing = false
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onResponse(endpoint, baseResponse, success)
        if (endpoint === Endpoint.SHIPMENT_ORDERS && success) {
            val routeOrders = baseResponse as RouteOrders
            mOrdersMap = routeOrders.ordersByGroup
            // Compared with false explicitly, so a null flag counts as enabled and shows the
            // panel.
            if (routeOrders.mobileRouteEnabled == false) {
                ViewUtils.hide(binding.llRoute)
            } else {
                ViewUtils.show(binding.llRoute)
                // Only an explicit true disables the button with the grey background. Null or
                // false makes it clickable and green.
                if (routeOrders.isRoutingInProgress == true) {
                    binding.btnRoute.isClickable = false
                    binding.btnRoute.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.btn_disabled)
                } else {
                    binding.btnRoute.isClickable = true
                    binding.btnRoute.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.btn_rounded_green)
                }
            }
            // The empty state depends only on the group keys left after CollectionUtils.compact,
            // not on how many orders the groups hold.
            if (CollectionUtils.compact(mOrdersMap!!.keys).isEmpty()) {
                binding.clMain.visibility = View.GONE
                binding.ivEmpty.visibility = View.VISIBLE
                binding.lytOrderSlot.visibility = View.GONE
            } else {
                binding.clMain.visibility = View.VISIBLE
                binding.ivEmpty.visibility = View.GONE
                binding.lytOrderSlot.visibility = View.VISIBLE
                // The adapter is not filled here. It changes only when the slot layout reports a
                // selected group.
                binding.lytOrderSlot.setSlotsData(mOrdersMap)
            }
        } else if (endpoint === Endpoint.GET_COURIER_STORE_LIST && success) {
            val storeListData = baseResponse as StoreListData
            // A null or empty store list does nothing.
            if (storeListData.storeList?.isNotEmpty() == true) {
                val size = storeListData.storeList!!.size
                if (size > 1) {
                    // With two or more stores the user chooses in the dialog. The incoming and
                    // outgoing lists both start as the full list.
                    StoreSelectorDialog().apply {
                        inComingStoreList.addAll(storeListData.storeList!!)
                        outGoingStoreList.addAll(storeListData.storeList!!)
                    }.show(activity)
                } else {
                    // With exactly one store, that store is used as both start and end. The
                    // response returns to this fragment as the receiver.
                    val storeCode = storeListData.storeList?.firstOrNull()
                    if (storeCode != null) {
                        val request: StoreSelectRequest = StoreSelectRequest()
                        request.startStoreCode = storeCode
                        request.endStoreCode = storeCode
                        request.receiver = this
                        request.isAutoGoBackAllowedWhenErrorReceived = false
                        sendRequest(request, true)
                    }
                }
            }
        } else if (endpoint === Endpoint.POST_SORT_ORDERS && success) {
            // Shown after a successful sort-orders response, and then the activity's
            // onSortComplete is called.
            MessageDialog(
                this,
                getString(R.string.shipment_route_planning_successful),
                MessageTypes.Confirmation
            ).show()
            (activity as MainActivity).onSortComplete()
        }
    }

    override fun handleEvent(eventId: Int, vararg objects: Any) {
        super.handleEvent(eventId, *objects)
        if (eventId == BaseActivity.instanceId) {
            (activity as MainActivity).onReset()
            requestShipments()
        } else if (eventId == OrdersSlotLayout.eventId) {
            // The first object is the group key. A key missing from mOrdersMap submits null to the
            // adapter.
            val orders = objects[0] as String
            mAdapter!!.submitList(mOrdersMap!![orders] as List<Order>?)
        }
    }

    override fun isSideMenuVisible(): Boolean {
        return true
    }

    override fun onReady() {
        super.onReady()
        // The first load sets the flag, so from then on every return to the page reloads the
        // list once.
        needsReload = true
        requestShipments()
    }

    override fun onUserResume() {
        super.onUserResume()
        if (needsReload) {
            requestShipments()
        }
    }

    override fun initData() {
        mAdapter = OrderApprovalsAdapter()
        mAdapter.showCheckboxes = false
        // Starts empty, so a slot event before the first response finds no group rather than
        // hitting an uninitialized lateinit.
        mOrdersMap = HashMap()
    }

    override fun bindViews() {
        binding.recyclerView.adapter = mAdapter
        // With no item animator, swapping in a slot's list redraws without change animations.
        binding.recyclerView.itemAnimator = null
    }

    override fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this)
        ViewUtils.setClickListener(binding.btnRoute, this)
    }

    override fun onClick(v: View?) {
        // Only the route button is handled here. The store-list response continues the flow in
        // onResponse.
        if (v == binding.btnRoute) {
            val request = CourierStoreListRequest()
            request.isAutoGoBackAllowedWhenErrorReceived = false
            sendRequest(request, true)
        }
    }
}
