/*
 * Holds a courier's identity and status fields as nullable, mutable properties that default to
 * null, so an empty instance can be built and filled later.
 */
package app.order

import java.io.Serializable

data class Courier(
    var id: Int? = null,
    var userId: String? = null,
    var isActive: String? = null,
    var code: String? = null,
    var currentNumber: String? = null,
    var fullName: String? = null,
    var firmName: String? = null,
    var employeeNumber: String? = null,
    var courierType: String? = null
) : Serializable {
    /**
     * Prints all nine properties in constructor order, including the name fields.
     */
    override fun toString(): String {
        return "Courier(id=$id, userId=$userId, isActive=$isActive, code=$code," +
                " currentNumber=$currentNumber, fullName=$fullName, firmName=$firmName," +
                " employeeNumber=$employeeNumber, courierType=$courierType)"
    }
}
