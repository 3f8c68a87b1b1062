package request

import app.push.model.BaseRequest

/**
 * Takes back the return of a product of the order.
 */
class RevertReturnedItemRequest : BaseRequest() {
    var orderNumber: String? = null
    /**
     * Only the product code is sent, with no quantity.
     */
    var productCode: String? = null
}
