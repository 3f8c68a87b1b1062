package request

import app.order.ChangeOrderItem
import app.order.DeliveryPartialPaymentItem
import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Delivers the order with its payments and the changed items picked up.
 */
class DeliverRequest : BaseRequest() {
    var orderNumber: String? = null
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    var approved: Boolean? = null
    /**
     * Holds the payments of the delivery, while orderItems holds the changed items picked up. Both
     * may stay null.
     */
    var payments: List<DeliveryPartialPaymentItem>? = null
    var orderItems: List<ChangeOrderItem>? = null
}
