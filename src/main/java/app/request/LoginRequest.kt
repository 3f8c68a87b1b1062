package app.request

import app.push.model.BaseRequest

/**
 * Exchanges the one-time code from the sign-in page for tokens.
 */
class LoginRequest : BaseRequest() {
    /**
     * The code from the sign-in page; null until set before sending.
     */
    var code: String? = null
}
