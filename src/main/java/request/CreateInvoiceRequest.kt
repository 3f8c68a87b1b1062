package request

import app.push.model.BaseRequest

/**
 * Creates the invoice of a progress payment.
 */
class CreateInvoiceRequest : BaseRequest() {
    /**
     * Stays null until set, and nothing here checks it.
     */
    var norleDorId: Int? = null
}
