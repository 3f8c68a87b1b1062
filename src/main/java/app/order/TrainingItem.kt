/*
 * Serializable training entry whose date and url stay plain optional strings.
 */
package app.order

import java.io.Serializable

data class TrainingItem (
    val title: String?,
    val description: String?,
    val date: String?,
    val url: String?
): Serializable
