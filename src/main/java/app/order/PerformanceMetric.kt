/*
 * Immutable serializable metric entry holding a label, actual and target percentages as nullable
 * floats, and a color string.
 */
package app.order

import java.io.Serializable

data class PerformanceMetric(
    val metric:String?,
    val label:String?,
    val performancePercentage: Float?,
    val targetPerformancePercentage: Float?,
    val color: String?
): Serializable
