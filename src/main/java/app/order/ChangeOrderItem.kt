/*
 * Records a change request for one product; only the pickup flag is reassignable.
 */
package app.order

data class ChangeOrderItem (
    val productCode: String,
    val quantity: Double?,
    var changeItemPickedUp: Boolean
)
