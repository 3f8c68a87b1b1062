/*
 * Holds one announcement: its id, read flag and nested detail, each nullable.
 */
package app.order

import java.io.Serializable

data class Announcement (
    val id: String?,
    val read: Boolean?,
    val templateResponse: AnnouncementDetail?
    ): Serializable
