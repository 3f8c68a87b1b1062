package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Reports that the courier is at the customer's address; approved confirms it when far away.
 */
class AtCustomerAddressRequest : BaseRequest() {
    var orderNumber: String? = null
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    /**
     * Null leaves it unset. True confirms a report made far from the address.
     */
    var approved: Boolean? = null
}
