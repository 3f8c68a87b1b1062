package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Reports a box of the order scanned at the customer's address.
 */
class ScanBoxAtCustomerRequest : BaseRequest() {
    var orderNumber: String? = null
    /**
     * The barcode as scanned. Unlike the store scan, this one carries the position.
     */
    var barcode: String? = null
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
}
