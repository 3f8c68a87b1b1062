package app.request

import app.push.model.BaseRequest

/**
 * Asks for the number of bags of the order.
 */
class PochetteCountRequest : BaseRequest() {
    /**
     * The order whose bags are counted; null until set.
     */
    var orderNumber: String? = null
}
