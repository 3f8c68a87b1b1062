package app.request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Assigns the courier to a vehicle, from where the courier stands.
 */
class AssignVehicleRequest : BaseRequest() {
    /**
     * BigDecimal keeps the coordinates' decimal digits exactly, unlike a floating-point value.
     */
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    var plateNumber: String? = null
}
