package app.request

import app.push.model.BaseRequest

/**
 * Asks for the order's slip (HTML).
 */
class OrderSlipRequest : BaseRequest() {
    /**
     * The order whose slip is asked for; null until set.
     */
    var orderNumber: String? = null
}
