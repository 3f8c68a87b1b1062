package app.request

import app.push.model.BaseRequest

/**
 * Confirms that the returned goods of the order were handed back.
 */
class ConfirmReturnOnDeliveryRequest : BaseRequest() {
    /**
     * The order whose returned goods are confirmed; null until set.
     */
    var orderNumber: String? = null
}
