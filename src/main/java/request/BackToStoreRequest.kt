package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Reports that the order is taken back to the store.
 */
class BackToStoreRequest : BaseRequest() {
    /**
     * All fields start as null, and nothing here checks that they are set.
     */
    var orderNumber: String? = null
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
}
