/*
 * Serializable wrapper holding only a nullable code that defaults to null.
 */
package app.order

import java.io.Serializable

data class NonDeliveryReason (
    val code: String? = null
): Serializable
