package request

import app.push.model.BaseRequest

/**
 * Asks for the summary of a progress payment.
 */
class ProgressPaymentDetailRequest : BaseRequest() {
    /**
     * Id of the progress payment. It stays null until set.
     */
    var id: Int? = null
}
