package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The stand-in server's in-memory model, loaded from seed.json: courier, stores, orders (in route
 * order), reasons, reports, tokens, and what the app sent. Public members are for tests.
 */
public final class CourierState {
    private static final int TOKEN_SECONDS = 3600;
    // Fields of the list entry (app.order.Order) and of the detail (app.courier.OrderDetail)
    private static final String[] LIST_KEYS = {"orderNumber", "customerOrderNumber", "fullName", "orderType", "timeSlot",
            "deliveryDate", "zoneCode", "status", "customerType", "paymentType", "storeCode", "addressText", "collectionType",
            "partner", "nonDeliveryReasonCode", "isContainsFrozenProduct", "payments", "channel", "promotionType",
            "plannedDeliveryTime", "deliveryFee", "containsHotProduct"};
    private static final String[] DETAIL_KEYS = {"bagSize", "buildingNumber", "channel", "collectionType", "containsHotProduct",
            "customerOrderNumber", "deliveryFee", "directions", "flatNumber", "floorNumber", "fullName", "handlingUnitList",
            "hasCreditCardToReturn", "hasNotDeliveredCashToReturn", "hasNotDeliveredProductToReturn", "latitude", "longitude",
            "orderItemDtoList", "orderNote", "orderNumber", "orderType", "payments", "purchaseChannel", "returnedOrderItemList",
            "status", "isContainsFrozenProduct", "partner", "promotionType"};

    /** Requests whose X-App-Version is below this get HTTP 428. */
    public volatile int minAppVersion;
    /** Set by a start of shift near a store; the shift-bound endpoints answer COU-1020 without it. */
    public volatile boolean shiftStarted;

    /** Sent with the shipments: whether route planning is offered, and whether a route is still being planned. */
    public volatile boolean mobileRouteEnabled = true;
    public volatile boolean routingInProgress;
    /** The courier's store codes, as the store list answers them: every seeded store at start. */
    public final List<String> courierStores = new ArrayList<>();

    final JsonObject seed;
    final JsonObject courier;
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> lastBodies = new HashMap<>();
    final List<String> requests = new ArrayList<>();
    final List<JsonObject> gpsSignals = new ArrayList<>();
    final List<JsonObject> problems = new ArrayList<>();
    final Set<String> loginCodes = new HashSet<>();
    String pushToken;
    // access token -> its refresh token, and when it stops working
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Long> accessExpiry = new HashMap<>();
    private final Set<String> refreshTokens = new HashSet<>();

    CourierState() {
        try (InputStream in = CourierState.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        courier = seed.getAsJsonObject("courier");
        for (JsonElement order : seed.getAsJsonArray("orders")) {
            orders.put(order.getAsJsonObject().get("orderNumber").getAsString(), order.getAsJsonObject());
        }
        for (JsonElement store : seed.getAsJsonArray("stores")) {
            courierStores.add(store.getAsJsonObject().get("code").getAsString());
        }
    }

    /** The order's ShipmentStatus name, or null for an unknown number. */
    public synchronized String status(String orderNumber) {
        JsonObject order = orders.get(orderNumber);
        return order == null ? null : order.get("status").getAsString();
    }

    /** The order as the detail endpoint answers it. */
    public synchronized JsonObject order(String orderNumber) {
        return detail(orders.get(orderNumber));
    }

    /** The order as stored, for a test to change before the app reads it. */
    public synchronized JsonObject seededOrder(String orderNumber) {
        return orders.get(orderNumber);
    }

    /** Barcodes of the order's boxes scanned at the store or at the customer. */
    public synchronized List<String> scannedBoxes(String orderNumber) {
        List<String> scanned = new ArrayList<>();
        for (JsonElement unit : orders.get(orderNumber).getAsJsonArray("handlingUnitList")) {
            JsonObject box = unit.getAsJsonObject();
            if (box.get("isScannedAtStore").getAsBoolean() || box.get("isScannedAtCustomerAddress").getAsBoolean()) {
                scanned.add(box.get("barcode").getAsString());
            }
        }
        return scanned;
    }

    public synchronized String pushToken() {
        return pushToken;
    }

    public synchronized List<JsonObject> gpsSignals() {
        return new ArrayList<>(gpsSignals);
    }

    /** Problem statements received, as sent. */
    public synchronized List<JsonObject> problems() {
        return new ArrayList<>(problems);
    }

    /** The last request body sent to the url (e.g. "orders/deliver"), or null. */
    public synchronized JsonObject lastBody(String url) {
        return lastBodies.get(url);
    }

    /** "METHOD url" of every request received, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Makes every issued access token stale, so the next request gets 401 (refresh tokens stay). */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
        accessExpiry.clear();
    }

    boolean isLiveAccessToken(String authorization) {
        String token = authorization == null ? "" : authorization.substring(authorization.lastIndexOf(' ') + 1);
        Long expiry = accessExpiry.get(token);
        return authorization != null && authorization.startsWith("Bearer ") && expiry != null && expiry > System.currentTimeMillis();
    }

    /** Issues a new pair; the refresh token's earlier access tokens keep working until they expire. */
    JsonObject issueTokens(String oldRefresh) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        refreshTokens.remove(oldRefresh);
        refreshTokens.add(refresh);
        accessTokens.replaceAll((a, r) -> r.equals(oldRefresh) ? refresh : r);
        accessTokens.put(access, refresh);
        accessExpiry.put(access, System.currentTimeMillis() + TOKEN_SECONDS * 1000L);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", access);
        data.addProperty("refresh_token", refresh);
        data.addProperty("token_type", "Bearer");
        data.addProperty("expires_in", TOKEN_SECONDS);
        return data;
    }

    boolean isRefreshToken(String refresh) {
        return refreshTokens.contains(refresh);
    }

    /** Ends the session of the refresh token: it and its access tokens stop working. */
    void revoke(String refresh) {
        refreshTokens.remove(refresh);
        accessTokens.entrySet().removeIf(e -> {
            boolean gone = e.getValue().equals(refresh);
            if (gone) {
                accessExpiry.remove(e.getKey());
            }
            return gone;
        });
    }

    JsonObject store(String code) {
        for (JsonElement store : seed.getAsJsonArray("stores")) {
            if (store.getAsJsonObject().get("code").getAsString().equals(code)) {
                return store.getAsJsonObject();
            }
        }
        return null;
    }

    /** An order as list entry: app.order.Order. */
    JsonObject listEntry(JsonObject order) {
        JsonObject entry = copy(order, LIST_KEYS);
        entry.addProperty("storeName", store(order.get("storeCode").getAsString()).get("name").getAsString());
        entry.add("statusDescription", seed.getAsJsonObject("statusDescriptions").get(order.get("status").getAsString()));
        entry.add("paymentTypeDescription", seed.getAsJsonObject("paymentTypeDescriptions").get(order.get("paymentType").getAsString()));
        return entry;
    }

    /** An order as the detail answers it: app.courier.OrderDetail, its amounts worked out from the items. */
    JsonObject detail(JsonObject order) {
        if (order == null) {
            return null;
        }
        JsonObject detail = copy(order, DETAIL_KEYS);
        // The detail carries the payment type's text, which the app compares with the door-payment texts
        detail.add("paymentType", seed.getAsJsonObject("paymentTypeDescriptions").get(order.get("paymentType").getAsString()));
        detail.add("text", order.get("addressText"));
        if (order.has("phoneNumber")) {
            String phone = order.get("phoneNumber").getAsString();
            detail.addProperty("maskedPhoneNumber", phone.substring(0, 4) + "***" + phone.substring(phone.length() - 4));
        }
        if (order.has("nonDeliveryReasonCode")) {
            JsonObject reason = new JsonObject();
            reason.add("code", order.get("nonDeliveryReasonCode"));
            detail.add("nonDeliveryReason", reason);
        }
        BigDecimal price = total(order.getAsJsonArray("orderItemDtoList"));
        BigDecimal finalTotal = price.add(order.get("deliveryFee").getAsBigDecimal());
        boolean atDoor = order.get("paymentType").getAsString().startsWith("CASH_ON_DELIVERY");
        detail.addProperty("price", price);
        detail.addProperty("finalTotalPrice", finalTotal);
        detail.addProperty("chargeAmount", atDoor ? finalTotal : BigDecimal.ZERO.setScale(2));
        JsonArray returned = order.getAsJsonArray("returnedOrderItemList");
        if (returned != null && returned.size() > 0) {
            detail.addProperty("refundedPrice", total(returned));
            detail.addProperty("returnedItemPrice", total(returned));
        }
        return detail;
    }

    /** Sum of price x quantity over sub-orders. */
    static BigDecimal total(JsonArray items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement item : items == null ? new JsonArray() : items) {
            JsonObject sub = item.getAsJsonObject();
            sum = sum.add(sub.get("productPrice").getAsBigDecimal().multiply(sub.get("quantity").getAsBigDecimal()));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    private static JsonObject copy(JsonObject source, String[] keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (source.has(key)) {
                copy.add(key, source.get(key).deepCopy());
            }
        }
        return copy;
    }
}
