package app.request

import app.push.model.BaseRequest

/**
 * Asks for the reasons a product can be returned at the door.
 */
class RefundReasonsRequest : BaseRequest()
