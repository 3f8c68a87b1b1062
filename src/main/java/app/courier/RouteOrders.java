/*
 * Holds a courier's route response: the order list and two nullable flags with plain accessors.
 * getOrdersByGroup drops null orders through getOrders and buckets the rest by the text of their
 * delivery date, in first-seen order. For each bucket it returns new Order objects built from the
 * original's getter values, so the groups do not hold the stored Order instances themselves.
 */
package app.courier;

import app.push.model.BaseResponse;
import app.order.Order;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class RouteOrders extends BaseResponse {
    private List<Order> courierOrderDtoList;
    private Boolean isRoutingInProgress;
    private Boolean mobileRouteEnabled;

    /**
     * Builds a new list on each call. A null courierOrderDtoList gives an empty list, so
     * getOrdersByGroup then returns an empty map.
     */
    private final List<Order> getOrders() {
        ArrayList arrayList = new ArrayList();
        List<Order> list = this.courierOrderDtoList;
        if (list != null) {
            for (Order order : list) {
                if (order != null) {
                    arrayList.add(order);
                }
            }
        }
        return arrayList;
    }

    public final List<Order> getCourierOrderDtoList() {
        return this.courierOrderDtoList;
    }

    public final Boolean getMobileRouteEnabled() {
        return this.mobileRouteEnabled;
    }

    public final Map<String, List<Order>> getOrdersByGroup() {
        Map orderGroups = new LinkedHashMap();
        Iterable<Order> orders = getOrders();
        Map ordersByDate = new LinkedHashMap();
        for (Object element : orders) {
            // String.valueOf turns a null date object into the text "null", so all undated orders
            // share that one key.
            String str = String.valueOf(((Order) element).getDeliveryDate());
            List group = (List) ordersByDate.get(str);
            if (group == null) {
                group = new ArrayList();
                ordersByDate.put(str, group);
            }
            group.add(element);
        }
        // Each group holds copies of the orders
        for (Map.Entry entry : (Set<Map.Entry>) ordersByDate.entrySet()) {
            Iterable value = (Iterable) entry.getValue();
            // Presized to the bucket's size; collectionSizeOrDefault uses 10 only for iterables
            // that are not Collections.
            ArrayList copiedList = new ArrayList(CollectionsKt.collectionSizeOrDefault(value, 10));
            for (Order it : (Iterable<Order>) value) {
                // Arguments follow the Order constructor's parameter order. A value not passed
                // here is missing from every copy that callers of getOrdersByGroup receive.
                Order order = new Order(it.getOrderNumber(), it.getCustomerOrderNumber(), it.getFullName(), it.getOrderType(), it.getTimeSlot(), it.getDeliveryDate(), it.getZoneCode(), it.getStatus(), it.getCustomerType(), it.getPaymentType(), it.getStoreCode(), it.getStoreName(), it.getStatusDescription(), it.getPaymentTypeDescription(), it.getAddressText(), it.getRawCollectionType(), it.getPartner(), it.getNonDeliveryReasonCode(), it.isContainsFrozenProduct(), it.getPayments(), it.getChannel(), it.getPromotionType(), it.getPlannedDeliveryTime(), it.getDeliveryFee(), it.getContainsHotProduct());
                copiedList.add(order);
            }
            orderGroups.put(entry.getKey(), copiedList);
        }
        return orderGroups;
    }

    public final Boolean isRoutingInProgress() {
        return this.isRoutingInProgress;
    }

    public final void setCourierOrderDtoList(List<Order> list) {
        this.courierOrderDtoList = list;
    }

    public final void setMobileRouteEnabled(Boolean bool) {
        this.mobileRouteEnabled = bool;
    }

    public final void setRoutingInProgress(Boolean bool) {
        this.isRoutingInProgress = bool;
    }
}
