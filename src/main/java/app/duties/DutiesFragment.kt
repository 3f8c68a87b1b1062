/*
 * Shows the courier's duty orders. A DutiesRequest is sent on resume, on pull-to-refresh, and on
 * start once a resume has happened. A successful ORDER_TASKS response stores the orders from
 * groupOrdersByStore in ordersMap and passes them to the slot layout. When the slot layout raises
 * its event with a key, handleEvent regroups that key's orders into one tab per time slot and
 * delivery date. Selecting a tab submits that group to the adapter.
 */
package app.duties

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.FragmentDutiesBinding
import com.garvatix.ceptesokcourier.view.layout.OrdersSlotLayout
import app.api.Endpoint
import app.courier.CourierOrderGroups
import app.delivery.adapter.OrderApprovalsAdapter
import app.order.Order
import app.request.DutiesRequest
import app.push.model.BaseResponse
import app.ui.base.BaseBindingFragment

class DutiesFragment : BaseBindingFragment<FragmentDutiesBinding>(), SwipeRefreshLayout.OnRefreshListener, TabLayout.OnTabSelectedListener {
    /**
     * Stays false until onUserResume runs, so onUserStart sends no request before the first
     * resume.
     */
    private var shouldReload: Boolean = false

    private lateinit var adapter: OrderApprovalsAdapter
    /**
     * Starts empty and is replaced only by a successful ORDER_TASKS response; handleEvent looks it
     * up with the slot string.
     */
    private lateinit var ordersMap: Map<String, List<Order>>
    /**
     * onTabSelected reads this, so handleEvent must assign it before any tab is selected.
     */
    private lateinit var groupedOrders: Map<String, List<Order>>

    fun isPageScrollable() = false

    fun isPageLoadable() = true

    override fun getTitleResId(): Int? {
        return R.string.duties_title
    }

    override fun initData() {
        adapter = OrderApprovalsAdapter().apply {
            returnTab = true
        }
        ordersMap = HashMap()
    }

    override fun bindViews() {
        this.binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
    }

    override fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun handleEvent(id: Int, vararg data: Any) {
        super.handleEvent(id, *data)
        if (id == OrdersSlotLayout.eventId) {
            val slot = data[0] as String

            // Builds the key by joining slot and date: timeSlot "A" with deliveryDate "B" gives
            // "A\n(B)". That key is also the tab text onTabSelected looks up. A slot missing from
            // ordersMap yields an empty map and no tabs.
            ordersMap[slot]?.let {
                groupedOrders = it.groupBy { order -> order.timeSlot + "\n(" + order.deliveryDate + ")" }
            } ?: kotlin.run { emptyMap<String, List<Order>>() }
                    .let { groupedOrders = it }

            // Tabs are rebuilt on every slot event, in the order groupBy first meets each key.
            binding.tabLayout.removeAllTabs()
            groupedOrders.keys.forEach { key ->
                binding.tabLayout.addTab(binding.tabLayout.newTab()
                        .setText(key))
            }
            // Selecting the first tab explicitly runs onTabSelected, so the list shows the new
            // slot's first group.
            if (binding.tabLayout.getTabCount() > 0)
                binding.tabLayout.getTabAt(0)?.select()
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab text is the same string used as the key in handleEvent.
        adapter.submitList(groupedOrders[tab.text])
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onResponse(endpoint, baseResponse, success)
        if (endpoint == Endpoint.ORDER_TASKS) {
            if (success) {
                // The cast relies on ORDER_TASKS responses being CourierOrderGroups. A failed
                // response leaves the current views and data unchanged.
                ordersMap = (baseResponse as CourierOrderGroups).groupOrdersByStore()
                if (ordersMap.keys.isEmpty()) {
                    // Show placeholder
                    binding.ivEmpty.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    binding.lytOrderSlot.visibility = View.GONE
                } else {
                    binding.ivEmpty.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.lytOrderSlot.visibility = View.VISIBLE

                    // The slot layout's event, handled in handleEvent, decides which orders fill
                    // the tabs.
                    binding.lytOrderSlot.setIsTabLayoutStyleAccent(true)
                    // Handle the order slots
                    binding.lytOrderSlot.setSlotsData(ordersMap)
                }
            }
        }
    }

    override fun onUserResume() {
        super.onUserResume()
        shouldReload = true

        val req = DutiesRequest()
        // Errors from this request do not navigate back automatically.
        req.setAutoGoBackAllowedWhenErrorReceived(false)
        sendRequest(req, true)
    }

    override fun onUserStart() {
        super.onUserStart()
        if (shouldReload) {
            val req = DutiesRequest()
            req.setAutoGoBackAllowedWhenErrorReceived(false)
            sendRequest(req, true)
        }
    }

    override fun onRefresh() {
        val req = DutiesRequest()
        req.setAutoGoBackAllowedWhenErrorReceived(false)
        sendRequest(req, true)
        // The spinner is hidden right after the request is sent, without waiting for the response.
        binding.refreshLayout.isRefreshing = false
    }
}
