package request

import app.push.model.BaseRequest

/**
 * Asks for the reasons an order can be left undelivered.
 */
class FetchReasonsRequest : BaseRequest()
