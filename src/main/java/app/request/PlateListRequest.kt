package app.request

import app.push.model.BaseRequest

/**
 * Asks for the plates of the vehicles the courier can take.
 */
class PlateListRequest : BaseRequest()
