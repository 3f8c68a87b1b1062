/*
 * Wraps one ReturnOnDelivery object in a field named _embedded, reached through get_embedded and
 * set_embedded; null until set.
 */
package app.courier;

import app.order.ReturnOnDelivery;
import app.push.model.BaseResponse;

public final class ReturnOnDeliveryReasonsData extends BaseResponse {
    private ReturnOnDelivery _embedded;

    public final ReturnOnDelivery get_embedded() {
        return this._embedded;
    }

    public final void set_embedded(ReturnOnDelivery returnOnDelivery) {
        this._embedded = returnOnDelivery;
    }
}
