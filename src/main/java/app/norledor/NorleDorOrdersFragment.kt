/*
 * Shows a paged list of orders for the progress payment whose id is passed in the fragment
 * arguments. onReady resets the page to 0 and sends the first request. Each successful
 * GET_PROGRESS_PAYMENT_ORDERS response is merged into mOrderList and submitted to the adapter.
 * When the list is scrolled to its end and its last visible row is a LoadMoreItem, the next page
 * is requested. The page counter and mOrderList are shared by the request, response and scroll
 * paths. initData must run before bindViews, because the lateinit adapter and list are created
 * there.
 */
package app.norledor

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ProgressPaymentOrderListAdapter
import app.api.Endpoint
import app.ui.base.BaseBindingFragment
import com.garvatix.ceptesokcourier.R
import com.garvatix.ceptesokcourier.databinding.FragmentNorleDorOrdersBinding
import app.fragment.BaseController
import app.fragment.BasePage
import app.push.model.BaseResponse
import model.OrderListItem
import request.ProgressPaymentOrdersRequest
import app.courier.OrderPageData

class NorleDorOrdersFragment @JvmOverloads constructor() : BaseBindingFragment<FragmentNorleDorOrdersBinding>() {

    companion object {
        /**
         * The key comes from a shared counter, so it is only stable within one process. Callers
         * must put the id under this field rather than a literal string.
         */
        @JvmField val EXTRA_PROGRESS_PAYMENT_ID = "extra_${BaseController.activityIdCounter.getAndIncrement()}"
    }

    private var page = 0
    private lateinit var mOrderList: ArrayList<OrderListItem>
    private lateinit var mAdapter: ProgressPaymentOrderListAdapter

    override fun isBackButtonVisible(): Boolean = true

    fun isTabbed(): Boolean = false

    override fun getTitleResId(): Int? = R.string.action_payment_done

    /**
     * Loads the page for the id under EXTRA_PROGRESS_PAYMENT_ID, or the next one when loadMore is
     * set. Without that argument no request is made.
     */
    private fun loadPage(loadMore: Boolean) {
        val id = BasePage.getIntArgument(this, EXTRA_PROGRESS_PAYMENT_ID)
        // The counter moves forward before the request goes out, and an empty response steps it
        // back. For example, with page 2, load more requests page 3, and an empty result returns
        // page to 2.
        page = if (loadMore) page + 1 else page
        id?.let {
            val request = ProgressPaymentOrdersRequest()
            request.id = it
            request.page = page
            request.setAutoGoBackAllowedWhenErrorReceived(true)
            activity.sendRequest(request, true)
        }
    }

    override fun onResponse(endpoint: Endpoint, baseResponse: BaseResponse, success: Boolean) {
        super.onResponse(endpoint, baseResponse, success)

        // Failed responses and other endpoints only reach the superclass handler.
        if (endpoint == Endpoint.GET_PROGRESS_PAYMENT_ORDERS && success) {
            val baseList = baseResponse as OrderPageData
            val list = baseList.content
            // A non-empty page replaces mOrderList with whatever getList builds from the current
            // page number and the existing rows. A null result would throw.
            if (!list.isNullOrEmpty()) mOrderList = baseList.getList(page, mOrderList)!! else {
                page--
                // No more pages: drop the trailing load-more row
                if (mOrderList.lastOrNull() is OrderListItem.LoadMoreItem) {
                    // The removal is announced with the index of the last row before that row is
                    // taken out. For example, with 11 rows the adapter is told about position 10.
                    mAdapter.notifyItemRemoved(mOrderList.size - 1)
                    if (mOrderList.isNotEmpty())
                        mOrderList.removeAt(mOrderList.lastIndex)
                }
            }
            // The list is submitted on every successful response, including when no rows were
            // added.
            mAdapter.submitList(mOrderList)
        }
    }

    override fun initData() {
        mOrderList = ArrayList()
        mAdapter = ProgressPaymentOrderListAdapter()
    }

    override fun onReady() {
        super.onReady()
        page = 0
        loadPage(false)
    }

    override fun bindViews() {
        binding.recyclerView.let {
            it.adapter = mAdapter
            it.itemAnimator = null
        }
    }

    override fun bindListeners() {
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // Paging starts only when the list cannot scroll further down and scrolling has come
            // to rest.
            if (!binding.recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val list = (binding.recyclerView.adapter as ProgressPaymentOrderListAdapter).currentList
                val position = manager.findLastVisibleItemPosition()
                // The range check turns an out-of-range position, such as -1 when no row is
                // visible, into null so that nothing is loaded.
                val item = if (position in 0..list.lastIndex) list[position] else null

                item?.let {
                    when (it) {
                        is OrderListItem.LoadMoreItem -> loadPage(true)
                        else -> Unit
                    }
                }
            }
        }
    }

}
