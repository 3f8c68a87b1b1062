/*
 * Holds the list of order problem types as one shared reference, so changes made through the
 * getter's result change this object.
 */
package app.courier;

import java.util.List;

import app.order.OrderProblem;
import app.push.model.BaseResponse;

public final class OrderProblemData extends BaseResponse {
    private List<OrderProblem> orderProblemTypes;

    public final List<OrderProblem> getOrderProblemTypes() {
        return this.orderProblemTypes;
    }

    public final void setOrderProblemTypes(List<OrderProblem> list) {
        this.orderProblemTypes = list;
    }
}
