package request

import app.push.model.BaseRequest

/**
 * Asks for the orders waiting for the courier's approval, by store.
 */
class ApprovalRequest : BaseRequest()
