package app.status

import com.garvatix.ceptesokcourier.R

/**
 * The colour an order's shipment status is shown in on its row.
 */
object StatusColors {

    /** Colour resource for the status name the server sends; unknown or null gives the default. */
    fun forStatus(status: String?): Int = when (status) {
        "DELIVERED" -> R.color.status_completed
        "NOT_DELIVERED" -> R.color.status_alert
        "IN_TRANSIT", "AT_CUSTOMER_ADDRESS" -> R.color.status_blue
        else -> R.color.status_default
    }
}
