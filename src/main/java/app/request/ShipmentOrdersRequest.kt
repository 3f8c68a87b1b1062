package app.request

import app.push.model.BaseRequest

/**
 * Asks for the orders of the courier's route.
 */
class ShipmentOrdersRequest : BaseRequest()
