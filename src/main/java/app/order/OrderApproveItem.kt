/*
 * Serializable record pairing one store's code and name with its orders.
 */
package app.order

import java.io.Serializable

data class OrderApproveItem(
    var storeCode : String? = null,
    var storeName : String? = null,
    var orders: List<Order>? = null) : Serializable
