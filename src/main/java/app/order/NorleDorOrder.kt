package app.order

import java.io.Serializable

/**
 * Serializable like its siblings, since NorleDorOrderItem holds one.
 */
data class NorleDorOrder (
    val id : Int?,
    val orderNumber : String?,
    val customerOrderNumber : String?,
    val deliveryDate : String?,
    val estimatedDistance : Double?,
): Serializable
