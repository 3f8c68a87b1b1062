package app.courier;

import app.push.model.BaseResponse;
import app.order.Order;
import app.order.OrderApproveItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Response that holds a courier's orders as per-store lists.
 */
public final class CourierOrdersByStore extends BaseResponse {
    private List<OrderApproveItem> courierOrders;

    public final List<OrderApproveItem> getCourierOrders() {
        return courierOrders;
    }

    public final Map<String, List<Order>> groupOrdersByStore() {
        List<OrderApproveItem> courierOrders = this.courierOrders;
        Map groups;
        if (courierOrders != null) {
            ArrayList<OrderApproveItem> orders2 = CollectionsKt.filterNotNullTo(courierOrders, new ArrayList<>());
            List allOrders = new ArrayList();
            for (OrderApproveItem it : orders2) {
                List list = it.getOrders();
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                CollectionsKt.addAll(allOrders, CollectionsKt.filterNotNull(list));
            }
            // A LinkedHashMap keeps groups in the order their first order appears across all store
            // lists.
            Map ordersByStore = new LinkedHashMap();
            for (Object element : allOrders) {
                Order order = (Order) element;
                String storeCode = order.getStoreCode();
                String storeName = order.getStoreName();
                // The key is the store code, a newline, then the store name cut by StringsKt.take to
                // 10; a null code or name becomes an empty string, so orders with a missing code
                // share one key.
                String key = (storeCode == null ? "" : storeCode) + "\n(" + StringsKt.take(storeName == null ? "" : storeName, 10) + ")";
                List group = (List) ordersByStore.get(key);
                if (group == null) {
                    group = new ArrayList();
                    ordersByStore.put(key, group);
                }
                group.add(element);
            }
            groups = ordersByStore;
        } else {
            groups = null;
        }
        // A null order list gives MapsKt.emptyMap() instead of null, so callers never get null.
        return groups == null ? MapsKt.emptyMap() : groups;
    }

    public final void setCourierOrders(List<OrderApproveItem> list) {
        this.courierOrders = list;
    }
}
