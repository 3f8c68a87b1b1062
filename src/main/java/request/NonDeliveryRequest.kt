package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Reports that the order could not be delivered, with the reason and the courier's note.
 */
class NonDeliveryRequest : BaseRequest() {
    var orderNumber: String? = null
    /**
     * One of the reasons an order can be left undelivered, as FetchReasonsRequest asks for.
     */
    var nonDeliveryReasonId: Int? = null
    var nonDeliveryCourierNote: String? = null
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    var approved: Boolean? = null
}
