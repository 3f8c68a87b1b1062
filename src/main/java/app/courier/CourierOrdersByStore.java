package app.courier;

import app.base.BaseResponse;
import app.order.Order;
import app.order.StoreOrders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Response that holds a courier's orders as per-store lists.
 */
public final class CourierOrdersByStore extends BaseResponse {
    private List<StoreOrders> courierOrders;

    public final List<StoreOrders> getCourierOrders() {
        return courierOrders;
    }

    public final Map<String, List<Order>> groupOrdersByStore() {
        List<StoreOrders> courierOrders = this.courierOrders;
        Map groups;
        if (courierOrders != null) {
            ArrayList<StoreOrders> orders2 = f6.g_2.h(courierOrders);
            List allOrders = new ArrayList();
            for (StoreOrders it : orders2) {
                List list = it.getOrders();
                if (list == null) {
                    list = f6.q_2.q;
                }
                f6.n_2.g(allOrders, f6.g_2.h(list));
            }
            // A LinkedHashMap keeps groups in the order their first order appears across all store
            // lists.
            Map ordersByStore = new LinkedHashMap();
            for (Object element : allOrders) {
                Order order = (Order) element;
                String storeCode = order.getStoreCode();
                String storeName = order.getStoreName();
                // The key is the store code, a newline, then the store name cut by x6.e_2.i0 with
                // 10; a null code or name becomes an empty string, so orders with a missing code
                // share one key.
                String key = (storeCode == null ? "" : storeCode) + "\n(" + x6.e_2.i0(storeName == null ? "" : storeName, 10) + ")";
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
        // A null order list gives f6.r_2.q instead of null, so callers never get null.
        return groups == null ? f6.r_2.q : groups;
    }

    public final void setCourierOrders(List<StoreOrders> list) {
        this.courierOrders = list;
    }
}
