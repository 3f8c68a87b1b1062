/*
 * Mutable, serializable record pairing a nullable problem description with a nullable numeric id.
 */
package app.order

import java.io.Serializable

data class OrderProblem(
    var description: String? = null,
    var id: Int? = null
): Serializable
