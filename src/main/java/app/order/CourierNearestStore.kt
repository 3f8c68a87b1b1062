/*
 * Pairs an address text with a distance to the store. Both are optional and immutable, and
 * BigDecimal keeps the distance's decimal digits exact.
 */
package app.order

import java.io.Serializable
import java.math.BigDecimal

data class CourierNearestStore(
    val addressText: String? = null,
    val distanceToStore: BigDecimal? = null
) : Serializable {
    override fun toString(): String {
        return "CourierNearestStore(addressText=$addressText, distanceToStore=$distanceToStore)"
    }
}
