package app.request

import app.order.GpsSignal
import app.push.model.BaseRequest

/**
 * Uploads the courier's queued location fixes.
 */
class GpsSignalsRequest : BaseRequest() {
    /**
     * The queued fixes to upload; null until the caller sets them.
     */
    var gpsSignals: ArrayList<GpsSignal>? = null
}
