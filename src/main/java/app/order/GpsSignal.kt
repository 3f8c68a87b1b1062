/*
 * Captures one position report: BigDecimal coordinates, a plate number, a Long time and a
 * time-zone string, all nullable and mutable.
 */
package app.order

import java.io.Serializable
import java.math.BigDecimal

data class GpsSignal(
    var latitude: BigDecimal? = null,
    var longitude: BigDecimal? = null,
    var plateNumber: String? = null,
    var time: Long? = null,
    var timeZone: String? = null) : Serializable {
    override fun toString(): String {
        return "GpsSignal(latitude=$latitude, longitude=$longitude, plateNumber=$plateNumber,"+
                " time=$time, timeZone=$timeZone)"
    }
}
