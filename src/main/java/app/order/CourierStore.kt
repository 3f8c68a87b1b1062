/*
 * Describes a store by code and name, plus a nearby flag and coordinates that stay mutable.
 * Data-class equality covers all five, so changing one changes the hash code.
 */
package app.order

import java.io.Serializable

data class CourierStore(
    val storeCode: String? = null,
    val storeName: String? = null,
    var isNearbyStore: Boolean? = null,
    var storeLatitude: Double? = null,
    var storeLongitude: Double? = null
) : Serializable {
    override fun toString(): String {
        return "CourierStore(storeCode=$storeCode, storeName=$storeName, isNearbyStore=$isNearbyStore," +
                " storeLatitude=$storeLatitude, storeLongitude=$storeLongitude)"
    }
}
