package request

import app.push.model.BaseRequest

/**
 * Asks for a page (0-based) of the orders of a progress payment.
 */
class ProgressPaymentOrdersRequest : BaseRequest() {
    var id: Int? = null
    /**
     * 0-based: the first page is 0 and the next is 1.
     */
    var page: Int? = null
}
