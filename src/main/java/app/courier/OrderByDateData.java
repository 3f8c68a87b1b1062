/*
 * Holds one list whose elements are typed as Object, so callers must check or cast each entry; the
 * list is null until set.
 */
package app.courier;

import java.util.List;

import app.push.model.BaseResponse;

public final class OrderByDateData extends BaseResponse {
    private List<Object> orderByDateList;

    public final List<Object> getOrderByDateList() {
        return this.orderByDateList;
    }

    public final void setOrderByDateList(List<Object> list) {
        this.orderByDateList = list;
    }
}
