package request

import app.push.model.BaseRequest

/**
 * Asks for the courier's progress payments.
 */
class ProgressPaymentsRequest : BaseRequest()
