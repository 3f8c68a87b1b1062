package app.order

import java.io.Serializable

/**
 * A wrapper around the list of reasons why an order might not be delivered.
 */
data class NonDeliveryReasonList(
    /**
     * A list of [NonDeliveryReasonDto] instances.
     */
    var nonDeliveryReasonDtoList: List<NonDeliveryReasonDto>? = null
) : Serializable {
    /**
     * The printed label is "Embedded" rather than the class name, so logs searching for
     * NonDeliveryReasonList will not match it.
     */
    override fun toString(): String {
        return "Embedded(nonDeliveryReasonDtoList=$nonDeliveryReasonDtoList)"
    }
}
