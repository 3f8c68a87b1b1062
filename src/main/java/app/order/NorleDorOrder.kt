package app.order

/**
 * Unlike its siblings this class is not Serializable, yet NorleDorOrderItem holds one.
 */
data class NorleDorOrder (
    val id : Int?,
    val orderNumber : String?,
    val customerOrderNumber : String?,
    val deliveryDate : String?,
    val estimatedDistance : Double?,
)
