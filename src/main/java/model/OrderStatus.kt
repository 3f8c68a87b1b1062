package model

import com.garvatix.ceptesokcourier.R

/**
 * The state of a progress payment, with the text and the colour it is shown in.
 */
enum class OrderStatus(val textResource: Int, val textColor: Int) {
    /**
     * Both values are resource ids. textColor is a colour resource, not a colour value.
     */
    WAITING_FOR_APPROVAL(R.string.order_status_waiting_for_approval, R.color.order_status_waiting_for_approval),
    APPROVED(R.string.order_status_approved, R.color.order_status_approved),
    PAID(R.string.order_status_paid, R.color.order_status_paid)
}
