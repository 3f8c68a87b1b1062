package app.request

import app.push.model.BaseRequest

/**
 * Sorts the route between a start and an end store.
 */
class StoreSelectRequest : BaseRequest() {
    /**
     * Codes of the route's start and end stores; both null until set.
     */
    var startStoreCode: String? = null
    var endStoreCode: String? = null
}
