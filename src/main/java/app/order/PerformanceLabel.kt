/*
 * Immutable serializable pair of a nullable label and its count, with the count held as a string
 * rather than a number.
 */
package app.order

import java.io.Serializable

data class PerformanceLabel(val label: String?, val count: String?): Serializable
