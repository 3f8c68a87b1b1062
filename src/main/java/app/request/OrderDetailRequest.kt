package app.request

import app.push.model.BaseRequest

/**
 * Asks for the detail of the order with this order number.
 */
class OrderDetailRequest : BaseRequest() {
    /**
     * Carries the order number of the order, though it is named id.
     */
    var id: String? = null
}
