package app.request

import app.push.model.BaseRequest

/**
 * Registers the device's push token for the courier.
 */
class Request : BaseRequest() {
    var token: String? = null
}
