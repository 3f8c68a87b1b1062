package app.courier;

import app.base.BaseResponse;
import app.order.Order;
import app.order.OrderTaskItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CourierOrderGroups extends BaseResponse {
    private List<OrderTaskItem> courierOrders;

    public final List<OrderTaskItem> getCourierOrders() {
        return courierOrders;
    }

    public final Map<String, List<Order>> groupOrdersByStore() {
        List<OrderTaskItem> courierOrders = this.courierOrders;
        Map groupedByKeys;
        if (courierOrders != null) {
            ArrayList<OrderTaskItem> orders2 = f6.g_2.h(courierOrders);
            List allOrders = new ArrayList();
            for (OrderTaskItem it : orders2) {
                List list = it.getOrders();
                if (list == null) {
                    list = f6.q_2.q;
                }
                f6.n_2.g(allOrders, f6.g_2.h(list));
            }
            Map ordersByStore = new LinkedHashMap();
            for (Object element : allOrders) {
                Order order = (Order) element;
                // Key is the pair of store code and store name
                e6.d_2 key = new e6.d_2<>(order.getStoreCode(), order.getStoreName());
                List group = (List) ordersByStore.get(key);
                if (group == null) {
                    group = new ArrayList();
                    ordersByStore.put(key, group);
                }
                group.add(element);
            }
            groupedByKeys = ordersByStore;
        } else {
            groupedByKeys = null;
        }
        // A null order list falls back to f6.r_2.q, so the result is an empty map, not null.
        if (groupedByKeys == null) {
            groupedByKeys = f6.r_2.q;
        }
        // The map is sized from the group count; a LinkedHashMap keeps the group order.
        Map result = new LinkedHashMap(f6.u_2.v(groupedByKeys.size()));
        for (Map.Entry entry : (Set<Map.Entry>) groupedByKeys.entrySet()) {
            e6.d_2 key = (e6.d_2) entry.getKey();
            List value = (List) entry.getValue();
            String storeCode = (String) key.q;
            String storeName = (String) key.r;
            if (storeCode == null) {
                storeCode = "";
            }
            if (storeName == null) {
                storeName = "";
            }
            // The label adds the order count, for example code "S1", name "Market", 3 orders gives
            // "S1\n(Market) (3)".
            result.put(storeCode + "\n(" + x6.e_2.i0(storeName, 10) + ')' + " (" + value.size() + ')', entry.getValue());
        }
        return result;
    }

    public final void setCourierOrders(List<OrderTaskItem> list) {
        this.courierOrders = list;
    }
}
