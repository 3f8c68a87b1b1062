/*
 * Serializable announcement text, with the notification date kept as a raw string.
 */
package app.order

import java.io.Serializable

data class AnnouncementDetail(
    val title: String?,
    val message: String?,
    val notificationDate: String?
): Serializable
