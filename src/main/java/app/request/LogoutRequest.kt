package app.request

import app.push.model.BaseRequest

/**
 * Revokes the session of the given refresh token.
 */
class LogoutRequest : BaseRequest() {
    /**
     * The refresh token whose session is revoked; null until set.
     */
    var refresh_token: String? = null
}
