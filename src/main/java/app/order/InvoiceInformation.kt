/*
 * Groups a delivery count and total price with an optional nested Invoice.
 */
package app.order

data class InvoiceInformation(
    var id: Int? = null,
    var norleDorType: String? = null,
    var countOfDeliveries: Int? = null,
    var totalPrice: Double? = null,
    var invoice: Invoice? = null
)
