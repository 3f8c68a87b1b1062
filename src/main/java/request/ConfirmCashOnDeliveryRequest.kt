package request

import app.push.model.BaseRequest

/**
 * Confirms a payment collected at the door; isActionRequired marks the final confirmation.
 */
class ConfirmCashOnDeliveryRequest : BaseRequest() {
    var orderNumber: String? = null
    var paymentType: String? = null
    /**
     * Unlike the other fields this one is never null; it is false unless set.
     */
    var isActionRequired: Boolean = false
}
