/*
 * Bundles KPI labels, performance metrics and an optional start and end date, kept as strings,
 * into one immutable serializable value.
 */
package app.order

import java.io.Serializable

data class CourierEfficiency(
    val kpiLabels: List<PerformanceLabel>?,
    val metrics: List<PerformanceMetric>,
    val startDate: String?,
    val endDate: String?
) : Serializable {
    override fun toString(): String {
        return "CourierEfficiency(kpiLabels=$kpiLabels, metrics=$metrics, startDate=$startDate," +
                " endDate=$endDate)"
    }
}
