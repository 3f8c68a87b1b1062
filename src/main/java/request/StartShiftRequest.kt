package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Starts the courier's shift from where the courier stands.
 */
class StartShiftRequest : BaseRequest() {
    /**
     * Where the shift starts. Both stay null until set.
     */
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
}
