/*
 * Describes the products of one order: a customer's full name, two separate order-number strings
 * and the list of product detail items, each kept as assigned.
 */
package app.courier;

import java.util.List;

import app.order.ProductDetailItem;
import app.push.model.BaseResponse;

public final class ProductsDetailData extends BaseResponse {
    private String customerFullName;
    /**
     * customerOrderNumber and orderNumber are distinct fields with no link enforced here, so
     * callers must pick the one they mean.
     */
    private String customerOrderNumber;
    /**
     * Held by reference and may be null.
     */
    private List<ProductDetailItem> orderDetailItemData;
    private String orderNumber;

    public final String getCustomerFullName() {
        return this.customerFullName;
    }

    public final String getCustomerOrderNumber() {
        return this.customerOrderNumber;
    }

    public final List<ProductDetailItem> getOrderDetailItemData() {
        return this.orderDetailItemData;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final void setCustomerFullName(String str) {
        this.customerFullName = str;
    }

    public final void setCustomerOrderNumber(String str) {
        this.customerOrderNumber = str;
    }

    public final void setOrderDetailItemData(List<ProductDetailItem> list) {
        this.orderDetailItemData = list;
    }

    public final void setOrderNumber(String str) {
        this.orderNumber = str;
    }
}
