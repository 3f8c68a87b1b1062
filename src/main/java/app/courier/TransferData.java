/*
 * Holds a transfer count and an invoiceable flag; isInvoiceable returns a nullable Boolean and
 * pairs with the setter named setInvoiceable.
 */
package app.courier;

import app.push.model.BaseResponse;

public final class TransferData extends BaseResponse {
    private Integer countOfTransfer;
    private Boolean isInvoiceable;

    public final Integer getCountOfTransfer() {
        return this.countOfTransfer;
    }

    public final Boolean isInvoiceable() {
        return this.isInvoiceable;
    }

    public final void setCountOfTransfer(Integer num) {
        this.countOfTransfer = num;
    }

    public final void setInvoiceable(Boolean bool) {
        this.isInvoiceable = bool;
    }
}
