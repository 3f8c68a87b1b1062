package app.order

import com.garvatix.ceptesokcourier.R

/**
 * The partner an order comes from, with the icon shown on its card (none for own orders).
 */
enum class PartnerType(val imageResourceId: Int?) {
    /**
     * imageResourceId is null only for NONE, so check it before use.
     */
    NONE(null),
    SOK(R.drawable.ic_partner_sok),
    ISTEGELSIN(R.drawable.ic_partner_istegelsin)
}
