package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Asks for the courier's account, with the distances from where the courier stands.
 */
class AccountRequest : BaseRequest() {
    /**
     * BigDecimal coordinates are sent with exactly the digits that were set.
     */
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
}
