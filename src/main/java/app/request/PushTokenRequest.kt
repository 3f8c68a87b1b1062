package app.request

import app.push.model.BaseRequest

/**
 * Registers the device's push token for the courier.
 */
class PushTokenRequest : BaseRequest() {
    /**
     * The device's push token; null until set before sending.
     */
    var token: String? = null
}
