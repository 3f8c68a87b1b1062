/*
 * Flattens the orders held by a list of task items into one list and groups them by store,
 * producing display-ready keys that carry each group's size. setCourierOrders fills the
 * courierOrders field and groupOrdersByStore reads it on each call. Null task items and null
 * orders are dropped before grouping, and stores keep the order in which they first appear.
 */
package app.courier;

import app.push.model.BaseResponse;
import app.order.Order;
import app.order.OrderTaskItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;

public final class CourierOrderGroups extends BaseResponse {
    private List<OrderTaskItem> courierOrders;

    public final List<OrderTaskItem> getCourierOrders() {
        return courierOrders;
    }

    /**
     * Works in two passes: first it groups into a LinkedHashMap keyed by the (code, name) pair,
     * then it rewrites each key into a label. Example: code "S12", name "Central Market Branch"
     * and 3 orders give "S12\n(Central Ma) (3)". Because the label is built after grouping, two
     * pairs whose codes and cut names match and whose groups are the same size get the same label,
     * and the later put replaces the earlier group.
     */
    public final Map<String, List<Order>> groupOrdersByStore() {
        List<OrderTaskItem> courierOrders = this.courierOrders;
        Map groupedByKeys;
        if (courierOrders != null) {
            // Null task items are skipped, a null orders list on an item counts as empty, and null
            // orders inside it are dropped, so every element cast to Order below is non-null.
            ArrayList<OrderTaskItem> orders2 = CollectionsKt.filterNotNullTo(courierOrders, new ArrayList<>());
            List allOrders = new ArrayList();
            for (OrderTaskItem it : orders2) {
                List list = it.getOrders();
                if (list == null) {
                    list = CollectionsKt.emptyList();
                }
                CollectionsKt.addAll(allOrders, CollectionsKt.filterNotNull(list));
            }
            Map ordersByStore = new LinkedHashMap();
            for (Object element : allOrders) {
                Order order = (Order) element;
                // Key is the pair of store code and store name
                Pair key = new Pair<>(order.getStoreCode(), order.getStoreName());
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
        // A null order list falls back to MapsKt.emptyMap(), so the result is an empty map, not null.
        if (groupedByKeys == null) {
            groupedByKeys = MapsKt.emptyMap();
        }
        // Sized by mapCapacity for the number of groups; the LinkedHashMap keeps the store order
        // from the first pass.
        Map result = new LinkedHashMap(MapsKt.mapCapacity(groupedByKeys.size()));
        for (Map.Entry entry : (Set<Map.Entry>) groupedByKeys.entrySet()) {
            Pair key = (Pair) entry.getKey();
            List value = (List) entry.getValue();
            String storeCode = (String) key.getFirst();
            String storeName = (String) key.getSecond();
            if (storeCode == null) {
                storeCode = "";
            }
            if (storeName == null) {
                storeName = "";
            }
            // The count in the label is the size of the same list that is stored as the value.
            result.put(storeCode + "\n(" + StringsKt.take(storeName, 10) + ')' + " (" + value.size() + ')', entry.getValue());
        }
        return result;
    }

    public final void setCourierOrders(List<OrderTaskItem> list) {
        this.courierOrders = list;
    }
}
