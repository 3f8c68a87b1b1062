package app.model

import app.push.model.BaseRequest

/**
 * Exchanges the refresh token for a new pair of tokens.
 */
class RefreshTokenRequest : BaseRequest() {
    /**
     * Null until the caller sets it before the request is sent.
     */
    var refresh_token: String? = null
}
