package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in server's handlers, one per endpoint of the contract: each reads the request JSON,
 * changes the state and returns the endpoint's own response fields. Shift-bound (COU-1020 before a
 * start of shift): ORDER_TASKS, ORDER_APPROVES, SHIPMENT_ORDERS, START_DISTRIBUTION,
 * SCAN_BOX_AT_STORE.
 */
final class Endpoints {
    private static final double CUSTOMER_RADIUS = 300;
    private static final double STORE_RADIUS = 500;
    private static final Set<String> TASKS = Set.of("NEW_ORDER", "COLLECTING", "SEMI_COLLECTED", "COLLECTED");
    private static final Set<String> SHIPMENTS = Set.of("ASSIGNED_TO_COURIER", "IN_TRANSIT", "AT_CUSTOMER_ADDRESS",
            "DELIVERED", "NOT_DELIVERED", "ARRIVED_AT_STORE");
    private static final Set<String> OPEN_SHIPMENTS = Set.of("ASSIGNED_TO_COURIER", "IN_TRANSIT", "AT_CUSTOMER_ADDRESS");

    private final CourierState s;

    private Endpoints(CourierState state) {
        s = state;
    }

    static void register(CourierState state, Map<String, CourierServer.Handler> gets, Map<String, CourierServer.Handler> posts) {
        Endpoints e = new Endpoints(state);
        posts.put("auth/token", e::login);
        posts.put("auth/refresh", e::refreshToken);
        posts.put("auth/revoke", e::revoke);
        posts.put("courier/push-token", e::pushToken);
        posts.put("notifications/search", e::searchNotifications);
        posts.put("courier/account", e::account);
        posts.put("courier/shift/start", e::startShift);
        posts.put("courier/vehicle", e::assignVehicle);
        gets.put("vehicles", e::plateList);
        gets.put("courier/orders/tasks", b -> e.byStore(TASKS));
        gets.put("courier/orders/approvals", b -> e.byStore(Set.of("WAITING_FOR_APPROVAL")));
        gets.put("courier/shipments", e::shipments);
        gets.put("courier/stores", e::storeList);
        posts.put("courier/shipments/sort", e::sortOrders);
        posts.put("orders/detail", b -> e.s.detail(e.order(b, "id")));
        posts.put("orders/products", e::products);
        posts.put("orders/slip", e::slip);
        posts.put("orders/bag-count", b -> with("bagCount", e.order(b, "orderNumber").get("bagSize")));
        gets.put("courier/efficiency/daily", b -> with("courierEfficiency", e.s.seed.getAsJsonObject("efficiency").get("daily")));
        gets.put("courier/efficiency/monthly", b -> with("courierEfficiency", e.s.seed.getAsJsonObject("efficiency").get("monthly")));
        gets.put("progress-payments", e::progressPayments);
        posts.put("progress-payments/detail", b -> summary(e.progressPayment(b, "id")));
        posts.put("progress-payments/orders", e::progressPaymentOrders);
        posts.put("progress-payments/invoice", e::createInvoice);
        gets.put("trainings", b -> with("trainings", e.s.seed.get("trainings")));
        gets.put("non-delivery-reasons", b -> with("_embedded", with("nonDeliveryReasonDtoList", e.s.seed.get("nonDeliveryReasons"))));
        posts.put("orders/not-delivered", e::notDelivered);
        gets.put("order-problem-types", b -> with("orderProblemTypes", e.s.seed.get("problemTypes")));
        posts.put("orders/problem", e::problem);
        gets.put("return-on-delivery-reasons", b -> with("_embedded", with("returnOnDeliveryReasonDtoList", e.s.seed.get("returnReasons"))));
        posts.put("orders/return-item", e::returnItem);
        posts.put("orders/revert-return-item", e::revertReturnedItem);
        posts.put("orders/at-customer-address", e::atCustomerAddress);
        posts.put("orders/back-to-store", e::backToStore);
        posts.put("orders/deliver", e::deliver);
        posts.put("orders/confirm-payment", e::confirmPayment);
        posts.put("orders/confirm-return", e::confirmReturn);
        posts.put("orders/boxes/scan-at-store", b -> e.scanBox(b, "isScannedAtStore", "ASSIGNED_TO_COURIER", "IN_TRANSIT"));
        posts.put("orders/boxes/scan-at-customer", b -> e.scanBox(b, "isScannedAtCustomerAddress", "IN_TRANSIT", "AT_CUSTOMER_ADDRESS"));
        posts.put("orders/start-distribution", e::startDistribution);
        posts.put("courier/locations", e::locations);
    }

    private JsonObject login(JsonObject b) {
        if (!s.loginCodes.remove(text(b, "code"))) {
            throw new ApiException(400, "invalid_grant", null, "Giriş kodu geçersiz");
        }
        return s.issueTokens(null);
    }

    private JsonObject refreshToken(JsonObject b) {
        String refresh = text(b, "refresh_token");
        if (!s.isRefreshToken(refresh)) {
            throw new ApiException(400, "invalid_grant", null, "Oturum yenilenemedi");
        }
        return s.issueTokens(refresh);
    }

    private JsonObject revoke(JsonObject b) {
        s.revoke(text(b, "refresh_token"));
        return new JsonObject();
    }

    private JsonObject pushToken(JsonObject b) {
        s.pushToken = text(b, "token");
        return new JsonObject();
    }

    // Announcements of the type and read state; those handed out count as read from then on (the
    // app marks none read itself)
    private JsonObject searchNotifications(JsonObject b) {
        JsonArray content = new JsonArray();
        for (JsonElement item : s.seed.getAsJsonArray("announcements")) {
            JsonObject announcement = item.getAsJsonObject();
            if ((!b.has("type") || b.get("type").equals(announcement.get("type")))
                    && (!b.has("read") || b.get("read").equals(announcement.get("read")))) {
                content.add(announcement.deepCopy());
                announcement.addProperty("read", true);
            }
        }
        return with("content", content);
    }

    private JsonObject account(JsonObject b) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"code", "name", "phoneNumber", "vehiclePlate"}) {
            data.add(key, s.courier.get(key));
        }
        JsonArray distances = new JsonArray();
        JsonObject nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (JsonElement item : s.seed.getAsJsonArray("stores")) {
            JsonObject store = item.getAsJsonObject();
            double distance = distanceFrom(b, store);
            JsonObject entry = new JsonObject();
            entry.add("storeCode", store.get("code"));
            entry.add("storeName", store.get("name"));
            entry.addProperty("isNearbyStore", distance <= STORE_RADIUS);
            entry.add("storeLatitude", store.get("latitude"));
            entry.add("storeLongitude", store.get("longitude"));
            distances.add(entry);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = new JsonObject();
                nearest.add("addressText", store.get("address"));
                nearest.addProperty("distanceToStore", Math.round(distance));
            }
        }
        data.add("courierNearestStore", nearest);
        data.add("courierStoresDistance", distances);
        return data;
    }

    private JsonObject startShift(JsonObject b) {
        boolean nearby = false;
        for (JsonElement store : s.seed.getAsJsonArray("stores")) {
            nearby |= distanceFrom(b, store.getAsJsonObject()) <= STORE_RADIUS;
        }
        s.shiftStarted |= nearby;
        return with("isNearbyAnyStore", nearby);
    }

    private JsonObject assignVehicle(JsonObject b) {
        String plate = text(b, "plateNumber");
        if (plate == null || !s.seed.getAsJsonArray("vehicles").contains(b.get("plateNumber"))) {
            throw ApiException.bad("Plaka bulunamadı: " + plate);
        }
        s.courier.addProperty("vehiclePlate", plate);
        return done("Araç ataması yapıldı");
    }

    private JsonObject plateList(JsonObject b) {
        return with("vehicleList", s.seed.get("vehicles"));
    }

    // Orders in the statuses grouped by store: OrderTaskItem / OrderApproveItem
    private JsonObject byStore(Set<String> statuses) {
        requireShift();
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject order : s.orders.values()) {
            if (statuses.contains(order.get("status").getAsString())) {
                groups.computeIfAbsent(order.get("storeCode").getAsString(), k -> new JsonArray()).add(s.listEntry(order));
            }
        }
        JsonArray list = new JsonArray();
        groups.forEach((code, orders) -> {
            JsonObject group = new JsonObject();
            group.addProperty("storeCode", code);
            group.add("storeName", s.store(code).get("name"));
            group.add("orders", orders);
            list.add(group);
        });
        return with("courierOrders", list);
    }

    private JsonObject shipments(JsonObject b) {
        requireShift();
        JsonArray list = new JsonArray();
        for (JsonObject order : s.orders.values()) {
            if (SHIPMENTS.contains(order.get("status").getAsString())) {
                list.add(s.listEntry(order));
            }
        }
        JsonObject data = with("courierOrderDtoList", list);
        data.addProperty("isRoutingInProgress", s.routingInProgress);
        data.addProperty("mobileRouteEnabled", s.mobileRouteEnabled);
        return data;
    }

    private JsonObject storeList(JsonObject b) {
        JsonArray codes = new JsonArray();
        for (String code : s.courierStores) {
            codes.add(code);
        }
        return with("storeList", codes);
    }

    // Nearest-neighbour route from the start store over the open shipments; the rest follow as they were
    private JsonObject sortOrders(JsonObject b) {
        JsonObject start = s.store(text(b, "startStoreCode"));
        if (start == null || s.store(text(b, "endStoreCode")) == null) {
            throw ApiException.bad("Mağaza bulunamadı");
        }
        List<JsonObject> open = new ArrayList<>();
        List<JsonObject> rest = new ArrayList<>();
        for (JsonObject order : s.orders.values()) {
            (OPEN_SHIPMENTS.contains(order.get("status").getAsString()) ? open : rest).add(order);
        }
        List<JsonObject> route = new ArrayList<>();
        JsonObject at = start;
        while (!open.isEmpty()) {
            JsonObject next = open.get(0);
            for (JsonObject order : open) {
                if (between(at, order) < between(at, next)) {
                    next = order;
                }
            }
            open.remove(next);
            route.add(next);
            at = next;
        }
        route.addAll(rest);
        s.orders.clear();
        for (JsonObject order : route) {
            s.orders.put(order.get("orderNumber").getAsString(), order);
        }
        return done("Rota oluşturuldu");
    }

    // Items as ProductDetailItem; returned ones follow with status RETURNED
    private JsonObject products(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        JsonArray items = new JsonArray();
        addProducts(items, order.getAsJsonArray("orderItemDtoList"), "ACTIVE");
        addProducts(items, order.getAsJsonArray("returnedOrderItemList"), "RETURNED");
        JsonObject data = new JsonObject();
        data.add("customerFullName", order.get("fullName"));
        data.add("customerOrderNumber", order.get("customerOrderNumber"));
        data.add("orderNumber", order.get("orderNumber"));
        data.add("orderDetailItemData", items);
        return data;
    }

    private JsonObject slip(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        JsonObject detail = s.detail(order);
        StringBuilder rows = new StringBuilder();
        for (JsonElement item : order.getAsJsonArray("orderItemDtoList")) {
            JsonObject sub = item.getAsJsonObject();
            rows.append("<tr><td>").append(sub.get("name").getAsString()).append("</td><td>").append(sub.get("quantity"))
                    .append("</td><td>").append(sub.get("productPrice")).append(" ₺</td></tr>");
        }
        String html = s.seed.get("orderSlip").getAsString().replace("{items}", rows)
                .replace("{paymentTypeDescription}", detail.get("paymentType").getAsString())
                .replace("{finalTotalPrice}", detail.get("finalTotalPrice").getAsString());
        for (String key : new String[]{"orderNumber", "customerOrderNumber", "fullName", "addressText", "deliveryFee"}) {
            html = html.replace("{" + key + "}", order.get(key).getAsString());
        }
        return with("content", new JsonPrimitive(html));
    }

    private JsonObject progressPayments(JsonObject b) {
        JsonArray list = new JsonArray();
        for (JsonElement payment : s.seed.getAsJsonArray("progressPayments")) {
            list.add(summary(payment.getAsJsonObject()));
        }
        return with("progressPayments", list);
    }

    // One page of the progress payment's orders (page is 0-based)
    private JsonObject progressPaymentOrders(JsonObject b) {
        JsonArray all = progressPayment(b, "id").getAsJsonArray("orders");
        int size = s.seed.get("progressPaymentPageSize").getAsInt();
        int number = b.has("page") ? b.get("page").getAsInt() : 0;
        JsonArray content = new JsonArray();
        for (int i = number * size; i < Math.min(all.size(), (number + 1) * size); i++) {
            content.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("size", size);
        page.addProperty("totalElements", all.size());
        page.addProperty("totalPages", Math.max(1, (all.size() + size - 1) / size));
        page.addProperty("number", number);
        JsonObject data = with("content", content);
        data.add("page", page);
        return data;
    }

    private JsonObject createInvoice(JsonObject b) {
        JsonObject payment = progressPayment(b, "norleDorId");
        if (!payment.get("invoiceAvailable").getAsBoolean()) {
            throw ApiException.bad("Bu hakediş için fatura oluşturulamaz");
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", payment.get("id").getAsInt() * 10);
        invoice.addProperty("uuid", UUID.randomUUID().toString());
        invoice.addProperty("date", LocalDate.now().toString());
        invoice.addProperty("processStatus", "CREATED");
        invoice.addProperty("erpSentSucceeded", "false");
        JsonObject information = new JsonObject();
        information.addProperty("id", payment.get("id").getAsInt() * 10);
        information.addProperty("norleDorType", "FINAL_PAYMENT");
        information.add("countOfDeliveries", payment.get("orderSize"));
        information.add("totalPrice", payment.get("totalAmount"));
        information.add("invoice", invoice);
        payment.getAsJsonArray("invoiceInformations").add(information);
        payment.addProperty("invoiceAvailable", false);
        return done("Fatura oluşturuldu");
    }

    private JsonObject notDelivered(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "IN_TRANSIT", "AT_CUSTOMER_ADDRESS");
        JsonObject reason = find(s.seed.getAsJsonArray("nonDeliveryReasons"), b.get("nonDeliveryReasonId"));
        order.add("nonDeliveryReasonCode", reason.get("code"));
        order.add("nonDeliveryCourierNote", b.get("nonDeliveryCourierNote"));
        order.addProperty("hasNotDeliveredProductToReturn", true);
        order.addProperty("status", "NOT_DELIVERED");
        return new JsonObject();
    }

    private JsonObject problem(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        find(s.seed.getAsJsonArray("problemTypes"), b.get("orderProblemTypeId"));
        if (!order.has("problems")) {
            order.add("problems", new JsonArray());
        }
        order.getAsJsonArray("problems").add(b);
        s.problems.add(b);
        return new JsonObject();
    }

    // The quantity leaves the order's items and joins its returned items
    private JsonObject returnItem(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "IN_TRANSIT", "AT_CUSTOMER_ADDRESS");
        find(s.seed.getAsJsonArray("returnReasons"), b.get("returnReasonId"));
        JsonObject item = subOrder(order, "orderItemDtoList", text(b, "productCode"));
        BigDecimal quantity = b.has("quantity") ? b.get("quantity").getAsBigDecimal() : BigDecimal.ONE;
        if (item == null || quantity.signum() <= 0 || quantity.compareTo(item.get("quantity").getAsBigDecimal()) > 0) {
            throw ApiException.bad("İade edilecek ürün veya miktar geçersiz");
        }
        move(order, item, quantity, "orderItemDtoList", "returnedOrderItemList");
        return s.detail(order);
    }

    private JsonObject revertReturnedItem(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "IN_TRANSIT", "AT_CUSTOMER_ADDRESS");
        JsonObject item = subOrder(order, "returnedOrderItemList", text(b, "productCode"));
        if (item == null) {
            throw ApiException.bad("İade edilmiş ürün bulunamadı");
        }
        move(order, item, item.get("quantity").getAsBigDecimal(), "returnedOrderItemList", "orderItemDtoList");
        return s.detail(order);
    }

    private JsonObject atCustomerAddress(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "IN_TRANSIT");
        requireNearCustomer(order, b);
        order.addProperty("status", "AT_CUSTOMER_ADDRESS");
        return new JsonObject();
    }

    private JsonObject backToStore(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "DELIVERED", "NOT_DELIVERED");
        order.addProperty("status", "ARRIVED_AT_STORE");
        return new JsonObject();
    }

    // Stores the payments (or the order's own one) and marks what the courier must hand in at the store
    private JsonObject deliver(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "AT_CUSTOMER_ADDRESS");
        requireNearCustomer(order, b);
        JsonArray payments = b.has("payments") ? b.getAsJsonArray("payments") : new JsonArray();
        if (!b.has("payments") && !order.get("paymentType").getAsString().equals("NO_PAYMENT")) {
            JsonObject payment = new JsonObject();
            payment.add("type", order.get("paymentType"));
            payment.add("price", s.detail(order).get("finalTotalPrice"));
            payments.add(payment);
        }
        boolean cash = false;
        boolean card = false;
        for (JsonElement item : payments) {
            JsonObject payment = item.getAsJsonObject();
            boolean paid = payment.has("price") && payment.get("price").getAsDouble() > 0;
            cash |= paid && "CASH_ON_DELIVERY".equals(text(payment, "type"));
            card |= paid && "CASH_ON_DELIVERY_BY_CREDIT_CARD".equals(text(payment, "type"));
        }
        boolean pickedUp = false;
        for (JsonElement item : b.has("orderItems") ? b.getAsJsonArray("orderItems") : new JsonArray()) {
            pickedUp |= item.getAsJsonObject().has("changeItemPickedUp") && item.getAsJsonObject().get("changeItemPickedUp").getAsBoolean();
        }
        JsonArray returned = order.getAsJsonArray("returnedOrderItemList");
        order.add("payments", payments);
        order.add("deliveredItems", b.get("orderItems"));
        // Outside TRANSFORMATION one hand-in button covers both door payments
        order.addProperty("hasNotDeliveredCashToReturn", cash || (card && !"TRANSFORMATION".equals(text(order, "channel"))));
        order.addProperty("hasCreditCardToReturn", card);
        order.addProperty("hasNotDeliveredProductToReturn", pickedUp || (returned != null && returned.size() > 0));
        order.addProperty("status", "DELIVERED");
        return new JsonObject();
    }

    // A final confirmation hands in everything; a partial one only the given type
    private JsonObject confirmPayment(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "ARRIVED_AT_STORE");
        boolean all = b.has("isActionRequired") && b.get("isActionRequired").getAsBoolean();
        boolean cashType = "CASH_ON_DELIVERY".equals(text(b, "paymentType"));
        if (all || cashType) {
            order.addProperty("hasNotDeliveredCashToReturn", false);
        }
        if (all || !cashType) {
            order.addProperty("hasCreditCardToReturn", false);
        }
        return new JsonObject();
    }

    private JsonObject confirmReturn(JsonObject b) {
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "ARRIVED_AT_STORE");
        order.addProperty("hasNotDeliveredProductToReturn", false);
        return new JsonObject();
    }

    // Marks the box; when every box of the order is marked, the order moves on to the next status
    private JsonObject scanBox(JsonObject b, String flag, String status, String nextStatus) {
        if (flag.equals("isScannedAtStore")) {
            requireShift();
        }
        JsonObject order = order(b, "orderNumber");
        JsonObject box = null;
        for (JsonElement unit : order.getAsJsonArray("handlingUnitList")) {
            if (unit.getAsJsonObject().get("barcode").equals(b.get("barcode"))) {
                box = unit.getAsJsonObject();
            }
        }
        if (box == null) {
            throw ApiException.code("COU-0001", "Okutulan barkod bu siparişe ait değil");
        }
        requireStatus(order, status);
        box.addProperty(flag, true);
        boolean all = true;
        for (JsonElement unit : order.getAsJsonArray("handlingUnitList")) {
            all &= unit.getAsJsonObject().get(flag).getAsBoolean();
        }
        if (all) {
            order.addProperty("status", nextStatus);
        }
        return with("allBoxesScanned", all);
    }

    private JsonObject startDistribution(JsonObject b) {
        requireShift();
        JsonObject order = order(b, "orderNumber");
        requireStatus(order, "ASSIGNED_TO_COURIER");
        order.addProperty("status", "IN_TRANSIT");
        return new JsonObject();
    }

    private JsonObject locations(JsonObject b) {
        for (JsonElement signal : b.has("gpsSignals") ? b.getAsJsonArray("gpsSignals") : new JsonArray()) {
            s.gpsSignals.add(signal.getAsJsonObject());
        }
        return new JsonObject();
    }

    private void requireShift() {
        if (!s.shiftStarted) {
            throw ApiException.code("COU-1020", "Vardiya başlatılmadı");
        }
    }

    private static void requireStatus(JsonObject order, String... statuses) {
        if (!List.of(statuses).contains(order.get("status").getAsString())) {
            throw ApiException.code("COU-1032", "Sipariş bu işlem için uygun durumda değil");
        }
    }

    // Farther than 300 m from the customer needs approved = true
    private static void requireNearCustomer(JsonObject order, JsonObject b) {
        boolean approved = b.has("approved") && b.get("approved").getAsBoolean();
        if (!approved && distanceFrom(b, order) > CUSTOMER_RADIUS) {
            throw ApiException.code("COU-1016", "Müşteri adresine uzaksınız. Yine de devam etmek istiyor musunuz?");
        }
    }

    private JsonObject order(JsonObject b, String key) {
        JsonObject order = s.orders.get(text(b, key));
        if (order == null) {
            throw ApiException.bad("Sipariş bulunamadı: " + text(b, key));
        }
        return order;
    }

    private JsonObject progressPayment(JsonObject b, String key) {
        return find(s.seed.getAsJsonArray("progressPayments"), b.get(key));
    }

    // The entry of the list whose id is the given one
    private static JsonObject find(JsonArray list, JsonElement id) {
        for (JsonElement item : list) {
            if (id != null && item.getAsJsonObject().get("id").getAsInt() == id.getAsInt()) {
                return item.getAsJsonObject();
            }
        }
        throw ApiException.bad("Kayıt bulunamadı: " + id);
    }

    private static JsonObject subOrder(JsonObject order, String list, String productCode) {
        for (JsonElement item : order.has(list) ? order.getAsJsonArray(list) : new JsonArray()) {
            if (item.getAsJsonObject().get("productCode").getAsString().equals(productCode)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    // Moves a quantity of a sub-order from one of the order's lists to the other
    private static void move(JsonObject order, JsonObject item, BigDecimal quantity, String from, String to) {
        BigDecimal left = item.get("quantity").getAsBigDecimal().subtract(quantity);
        if (left.signum() == 0) {
            order.getAsJsonArray(from).remove(item);
        } else {
            item.addProperty("quantity", left);
        }
        if (!order.has(to)) {
            order.add(to, new JsonArray());
        }
        JsonObject target = subOrder(order, to, item.get("productCode").getAsString());
        if (target == null) {
            target = item.deepCopy();
            target.addProperty("quantity", BigDecimal.ZERO);
            order.getAsJsonArray(to).add(target);
        }
        target.addProperty("quantity", target.get("quantity").getAsBigDecimal().add(quantity));
    }

    private static void addProducts(JsonArray items, JsonArray subOrders, String status) {
        for (JsonElement element : subOrders == null ? new JsonArray() : subOrders) {
            JsonObject sub = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("productCode", sub.get("productCode"));
            item.add("productName", sub.get("name"));
            item.add("productPrice", sub.get("productPrice"));
            item.add("quantity", sub.get("quantity"));
            item.add("quantityType", sub.get("quantityType"));
            item.addProperty("status", status);
            items.add(item);
        }
    }

    // A progress payment without its order list (NorleDor / OrderSummaryData)
    private static JsonObject summary(JsonObject payment) {
        JsonObject copy = payment.deepCopy();
        copy.remove("orders");
        return copy;
    }

    // Metres from the position the request sends to the place; a request without one is far from all
    private static double distanceFrom(JsonObject b, JsonObject place) {
        return !b.has("latitude") || !b.has("longitude") ? Double.MAX_VALUE : between(b, place);
    }

    // Metres between two places (haversine)
    private static double between(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(a.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(b.get("latitude").getAsDouble());
        double dLon = Math.toRadians(b.get("longitude").getAsDouble() - a.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    private static String text(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : null;
    }

    private static JsonObject with(String key, JsonElement value) {
        JsonObject data = new JsonObject();
        data.add(key, value == null ? null : value.deepCopy());
        return data;
    }

    private static JsonObject with(String key, boolean value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        return data;
    }

    private static JsonObject done(String message) {
        JsonObject data = new JsonObject();
        data.addProperty("successMessage", message);
        return data;
    }
}
