package app.request

import app.push.model.BaseRequest

/**
 * Asks for the stores a route can start or end at.
 */
class CourierStoreListRequest : BaseRequest()
