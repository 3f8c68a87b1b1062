/*
 * Mutable Serializable record pairing a reason code with an id and description.
 */
package app.order

import java.io.Serializable

data class NonDeliveryReasonDto(
    var id: Int? = null,
    var code: String? = null,
    var description: String? = null
) : Serializable
