package model

import com.garvatix.ceptesokcourier.R

/**
 * The state of a progress payment, with the text and the colour it is shown in.
 */
enum class OrderStatus(val textResource: Int, val textColor: Int) {
    WAITING_FOR_INVOICE(R.string.order_status_waiting_for_invoice, R.color.order_status_waiting_for_invoice),
    INVOICED(R.string.order_status_invoiced, R.color.order_status_invoiced),
    PAID(R.string.order_status_paid, R.color.order_status_paid)
}
