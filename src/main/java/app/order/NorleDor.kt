/*
 * Holds one order template's store, courier, status, work and payment figures; every field is a
 * nullable var defaulting to null, so it can start empty.
 */
package app.order

import model.OrderStatus
import java.io.Serializable

/**
 * totalAmount is stored as given; nothing here derives it from baseAmount and extraAmount.
 */
data class NorleDor(
    var id : Int? = null,
    var templateName : String? = null,
    var store : Store? = null,
    var courier : Courier? = null,
    var status: OrderStatus? = null,
    var state : String? = null,
    var period : String? = null,
    var orderSize : Int? = null,
    var totalWorkHour : Int? = null,
    var advancePaymentAvailable : Boolean? = null,
    var baseAmount : Double? = null,
    var extraAmount : Double? = null,
    var totalAmount : Double? = null,
    var invoiceAvailable : Boolean? = null,
): Serializable
