package request

import app.push.model.BaseRequest

/**
 * Returns a quantity of a product of the order at the door, with the reason.
 */
class ReturnItemRequest : BaseRequest() {
    var orderNumber: String? = null
    var productCode: String? = null
    /**
     * How many of the product are returned. Nothing here checks that it is positive.
     */
    var quantity: Int? = null
    var returnReasonId: Int? = null
}
