package request

import app.push.model.BaseRequest
import java.math.BigDecimal

/**
 * Reports a problem with the order, with the courier's note.
 */
class ProblemStatementRequest : BaseRequest() {
    var orderNumber: String? = null
    /**
     * One of the problem types that FetchProblemReasonsRequest asks for.
     */
    var orderProblemTypeId: Int? = null
    var latitude: BigDecimal? = null
    var longitude: BigDecimal? = null
    var courierNote: String? = null
}
