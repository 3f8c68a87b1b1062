/*
 * Mutable invoice record whose fields are all nullable and default to null.
 */
package app.order

data class Invoice(
    var id: Int? = null,
    var uuid: String? = null,
    var date: String? = null,
    var processStatus: String? = null,
    var erpSentSucceeded: String? = null
)
