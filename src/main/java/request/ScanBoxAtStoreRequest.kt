package request

import app.push.model.BaseRequest

/**
 * Reports a box of the order scanned at the store.
 */
class ScanBoxAtStoreRequest : BaseRequest() {
    var orderNumber: String? = null
    /**
     * No coordinates are sent, unlike the scan at the customer.
     */
    var barcode: String? = null
}
