/*
 * Holds a single boxed bag count, which stays null until set and is returned unchanged.
 */
package app.courier;

import app.push.model.BaseResponse;

public final class BagCountData extends BaseResponse {
    private Integer bagCount;

    public final Integer getBagCount() {
        return this.bagCount;
    }

    public final void setBagCount(Integer num) {
        this.bagCount = num;
    }
}
