package app.request

import app.push.model.BaseRequest

/**
 * Asks for the courier's order tasks, grouped by store.
 */
class DutiesRequest : BaseRequest()
