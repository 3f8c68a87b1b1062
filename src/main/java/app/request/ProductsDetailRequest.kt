package app.request

import app.push.model.BaseRequest

/**
 * Asks for the products of the order.
 */
class ProductsDetailRequest : BaseRequest() {
    /**
     * The order whose products are listed; null until set.
     */
    var orderNumber: String? = null
}
