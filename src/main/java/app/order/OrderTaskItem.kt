/*
 * Serializable record grouping a store's code and name with a nullable list of Order entries.
 */
package app.order

import java.io.Serializable

data class OrderTaskItem(
    var storeCode: String? = null,
    var storeName: String? = null,
    var orders:List<Order>? = null
): Serializable
