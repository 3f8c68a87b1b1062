/*
 * Holds a list of NorleDor entries behind the progressPayments accessors, stored and returned by
 * reference with no copying or null replacement.
 */
package app.courier;

import java.util.List;

import app.order.NorleDor;
import app.push.model.BaseResponse;

public final class NorleDorData extends BaseResponse {
    private List<NorleDor> progressPayments;

    public final List<NorleDor> getProgressPayments() {
        return this.progressPayments;
    }

    public final void setProgressPayments(List<NorleDor> list) {
        this.progressPayments = list;
    }
}
