package request

import app.push.model.BaseRequest

/**
 * Asks for the problem types an order can be reported with.
 */
class FetchProblemReasonsRequest : BaseRequest()
