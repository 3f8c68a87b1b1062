package request

import app.push.model.BaseRequest

/**
 * Starts the distribution of the order.
 */
class StartDistributionRequest : BaseRequest() {
    /**
     * Only the order number is sent, with no position.
     */
    var orderNumber: String? = null
}
