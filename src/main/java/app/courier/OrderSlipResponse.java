package app.courier;

import app.push.model.BaseResponse;

/**
 * Response holding the order's slip as an HTML page.
 */
public final class OrderSlipResponse extends BaseResponse {
    private String content;

    /**
     * Returns the page text as it was stored.
     */
    public final String getContent() {
        return this.content;
    }
}
