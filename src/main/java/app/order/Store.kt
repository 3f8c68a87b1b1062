/*
 * Serializable store reference whose id, name and code all default to null.
 */
package app.order

import java.io.Serializable

data class Store (
    var id: Int? = null,
    var name: String? = null,
    var code: String? = null,
): Serializable
