/*
 * Immutable serializable paging metadata: page size, total element and page counts, and a page
 * number, all nullable.
 */
package app.order

import java.io.Serializable

data class Page(
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?,
    val number: Int?
): Serializable
