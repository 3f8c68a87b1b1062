/*
 * Wraps one NonDeliveryReasonList in a field named _embedded, read and written through
 * get_embedded and set_embedded; the value is null until set.
 */
package app.courier;

import app.order.NonDeliveryReasonList;
import app.push.model.BaseResponse;

public final class NotDeliveredReasonsData extends BaseResponse {
    private NonDeliveryReasonList _embedded;

    public final NonDeliveryReasonList get_embedded() {
        return this._embedded;
    }

    public final void set_embedded(NonDeliveryReasonList nonDeliveryReasonList) {
        this._embedded = nonDeliveryReasonList;
    }
}
