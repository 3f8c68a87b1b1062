/*
 * Wraps a nullable list of return-on-delivery reasons and hands out copies without null entries.
 */
package app.order

import java.io.Serializable

data class ReturnOnDelivery(
    var returnOnDeliveryReasonDtoList: List<NonDeliveryReasonDto?>? = null
) : Serializable {
    /**
     * Builds a new list, empty when the source is null, and skips null elements.
     */
    fun getReasons(): ArrayList<NonDeliveryReasonDto?> {
        val reasonList = ArrayList<NonDeliveryReasonDto?>()
        returnOnDeliveryReasonDtoList?.forEach { reasonDto->
            reasonDto?.let {
                reasonList.add(reasonDto)
            }
        }
        return reasonList
    }
}
