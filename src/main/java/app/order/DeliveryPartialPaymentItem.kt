/*
 * Pairs a payment type with a price. Both are nullable and fixed once the object is built.
 */
package app.order

import app.order.PaymentType
import java.io.Serializable

data class DeliveryPartialPaymentItem(
    val type: PaymentType? = null,
    val price: Double? = null
) : Serializable {
    override fun toString(): String {
        return "DeliveryPartialPaymentItem(type=$type, price=$price)"
    }
}
