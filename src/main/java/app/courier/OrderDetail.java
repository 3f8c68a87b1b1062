/*
 * Holds one order's detail from a response, with a getter and setter for each field plus derived
 * views. Raw strings for status, collection type, partner, order type and payment type are mapped
 * to enums or booleans by exact, case-sensitive matching. Nullable amounts are rendered as text
 * with a "0.0" fallback. Raw accessors return the stored values where a derived getter changes
 * them. The two payment-type literals are compared in four methods with the same call, so those
 * methods must stay in step.
 */
package app.courier;

import app.push.model.BaseResponse;
import app.order.DeliveryPartialPaymentItem;
import app.order.HandlingUnit;
import app.order.NonDeliveryReason;
import app.order.SubOrder;
import enums.CollectionType;
import app.order.PartnerType;
import app.order.PromotionType;
import enums.ShipmentStatus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderDetail extends BaseResponse {
    /**
     * Each of these must equal the server's status text exactly, since the switch in
     * getShipmentStatus compares strings case-sensitively.
     */
    private static final String ARRIVED_AT_STORE = "ARRIVED_AT_STORE";
    private static final String ASSIGNED_TO_COURIER = "ASSIGNED_TO_COURIER";
    private static final String AT_CUSTOMER_ADDRESS = "AT_CUSTOMER_ADDRESS";
    private static final String COLLECTED = "COLLECTED";
    private static final String COLLECTING = "COLLECTING";
    private static final String DELIVERED = "DELIVERED";
    private static final String IN_TRANSIT = "IN_TRANSIT";
    private static final String NEW_ORDER = "NEW_ORDER";
    private static final String NOT_DELIVERED = "NOT_DELIVERED";
    private static final String SEMI_COLLECTED = "SEMI_COLLECTED";
    private static final String WAITING_FOR_APPROVAL = "WAITING_FOR_APPROVAL";
    /**
     * Single companion instance, built through the marker constructor of the nested class.
     */
    public static final Companion Companion = new Companion(null);
    private Integer bagSize;
    private String buildingNumber;
    private String channel;
    private BigDecimal chargeAmount;
    /**
     * Raw text; getCollectionType maps it to an enum and getRawCollectionType returns it
     * unchanged.
     */
    private String collectionType;
    private Boolean containsHotProduct;
    private String customerOrderNumber;
    private Double deliveryFee;
    private String directions;
    /**
     * Exposed as text by getFinalTotalPrice and as a BigDecimal by getRawFinalTotalPrice.
     */
    private BigDecimal finalTotalPrice;
    private String flatNumber;
    private String floorNumber;
    private String fullName;
    private ArrayList<HandlingUnit> handlingUnitList;
    private Boolean hasCreditCardToReturn;
    private Boolean hasNotDeliveredCashToReturn;
    private Boolean hasNotDeliveredProductToReturn;
    private BigDecimal latitude;
    private BigDecimal longitude;
    private String maskedPhoneNumber;
    private NonDeliveryReason nonDeliveryReason;
    private List<SubOrder> orderItemDtoList;
    private String orderNote;
    private String orderNumber;
    private String orderType;
    /**
     * Compared against the two pay-at-door literals by isNotesVisible and the three isPayment
     * methods.
     */
    private String paymentType;
    private List<DeliveryPartialPaymentItem> payments;
    /**
     * Written by setPrice and read only by getRawPrice; getPrice builds its text from chargeAmount
     * instead.
     */
    private BigDecimal price;
    private String purchaseChannel;
    private String refundMessage;
    private BigDecimal refundedPrice;
    private BigDecimal returnedItemPrice;
    private List<SubOrder> returnedOrderItemList;
    /**
     * Raw status text; getShipmentStatus maps it to ShipmentStatus and getStatus returns it as is.
     */
    private String status;
    private String text;
    private Boolean isContainsFrozenProduct;
    /**
     * Raw partner text; getPartnerType maps it to PartnerType.
     */
    private String partner;
    private PromotionType promotionType;

    public final Integer getBagSize() {
        return this.bagSize;
    }

    public final String getBuildingNumber() {
        return this.buildingNumber;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final BigDecimal getChargeAmount() {
        return this.chargeAmount;
    }

    /**
     * Returns BAG only when the text is exactly "BAG". Null, "BOX", "bag" or any other value gives
     * BOX.
     */
    public final CollectionType getCollectionType() {
        String collectionType = this.collectionType;
        if (Intrinsics.areEqual(collectionType, "BOX") || !Intrinsics.areEqual(collectionType, "BAG")) {
            return CollectionType.BOX;
        }
        return CollectionType.BAG;
    }

    public final Boolean getContainsHotProduct() {
        return this.containsHotProduct;
    }

    public final String getCustomerOrderNumber() {
        return this.customerOrderNumber;
    }

    public final Double getDeliveryFee() {
        return this.deliveryFee;
    }

    public final String getDirections() {
        return this.directions;
    }

    /**
     * BigDecimal.toString keeps the scale, so 12.50 prints as "12.50". Null gives "0.0".
     */
    public final String getFinalTotalPrice() {
        return this.finalTotalPrice == null ? "0.0" : this.finalTotalPrice.toString();
    }

    public final String getFlatNumber() {
        return this.flatNumber;
    }

    public final String getFloorNumber() {
        return this.floorNumber;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final ArrayList<HandlingUnit> getHandlingUnitList() {
        return this.handlingUnitList;
    }

    public final Boolean getHasCreditCardToReturn() {
        return this.hasCreditCardToReturn;
    }

    public final Boolean getHasNotDeliveredCashToReturn() {
        return this.hasNotDeliveredCashToReturn;
    }

    public final Boolean getHasNotDeliveredProductToReturn() {
        return this.hasNotDeliveredProductToReturn;
    }

    public final BigDecimal getLatitude() {
        return this.latitude;
    }

    public final BigDecimal getLongitude() {
        return this.longitude;
    }

    public final String getMaskedPhoneNumber() {
        return this.maskedPhoneNumber;
    }

    public final NonDeliveryReason getNonDeliveryReason() {
        return this.nonDeliveryReason;
    }

    public final List<SubOrder> getOrderItemDtoList() {
        return this.orderItemDtoList;
    }

    public final String getOrderNote() {
        return this.orderNote;
    }

    public final String getOrderNumber() {
        return this.orderNumber;
    }

    public final String getOrderType() {
        return this.orderType;
    }

    public final String getPartner() {
        return this.partner;
    }

    /**
     * Exact, case-sensitive match against two partner codes. Null or any other text gives NONE.
     */
    public final PartnerType getPartnerType() {
        String partner = this.partner;
        return Intrinsics.areEqual(partner, "SOK") ? PartnerType.SOK : Intrinsics.areEqual(partner, "ISTEGELSIN") ? PartnerType.ISTEGELSIN : PartnerType.NONE;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final List<DeliveryPartialPaymentItem> getPayments() {
        return this.payments;
    }

    /**
     * Built from chargeAmount, not from price. Null gives "0.0".
     */
    public final String getPrice() {
        return this.chargeAmount == null ? "0.0" : this.chargeAmount.toString();
    }

    public final PromotionType getPromotionType() {
        return this.promotionType;
    }

    public final String getPurchaseChannel() {
        return this.purchaseChannel;
    }

    public final String getRefundMessage() {
        return this.refundMessage;
    }

    public final BigDecimal getRefundedPrice() {
        return this.refundedPrice;
    }

    public final BigDecimal getReturnedItemPrice() {
        return this.returnedItemPrice;
    }

    public final List<SubOrder> getReturnedOrderItemList() {
        return this.returnedOrderItemList;
    }

    /**
     * Unknown or null text maps to NOT_FOUND, so callers always receive an enum value.
     */
    public final ShipmentStatus getShipmentStatus() {
        String str = this.status;
        // The null check comes before the switch because switching on a null String throws
        // NullPointerException.
        if (str != null) {
            switch (str) {
                case COLLECTED:
                    return ShipmentStatus.COLLECTED;
                case WAITING_FOR_APPROVAL:
                    return ShipmentStatus.WAITING_FOR_APPROVAL;
                case IN_TRANSIT:
                    return ShipmentStatus.IN_TRANSIT;
                case ARRIVED_AT_STORE:
                    return ShipmentStatus.ARRIVED_AT_STORE;
                case COLLECTING:
                    return ShipmentStatus.COLLECTING;
                case AT_CUSTOMER_ADDRESS:
                    return ShipmentStatus.AT_CUSTOMER_ADDRESS;
                case NOT_DELIVERED:
                    return ShipmentStatus.NOT_DELIVERED;
                case SEMI_COLLECTED:
                    return ShipmentStatus.SEMI_COLLECTED;
                case ASSIGNED_TO_COURIER:
                    return ShipmentStatus.ASSIGNED_TO_COURIER;
                case DELIVERED:
                    return ShipmentStatus.DELIVERED;
                case NEW_ORDER:
                    return ShipmentStatus.NEW_ORDER;
                default:
                    break;
            }
        }
        return ShipmentStatus.NOT_FOUND;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * areEqual is null-safe, so a null orderType gives false.
     */
    public final boolean isChangeOrder() {
        return Intrinsics.areEqual(this.orderType, "CHANGE");
    }

    public final Boolean isContainsFrozenProduct() {
        return this.isContainsFrozenProduct;
    }

    /**
     * Returns false only when three things all hold: the note is null or blank, the frozen flag is
     * exactly FALSE, and the payment type is neither pay-at-door literal. Example: note "", frozen
     * FALSE and payment "Online" give false. The same inputs with a null frozen flag give true,
     * because areEqual(null, FALSE) is false.
     */
    public final boolean isNotesVisible() {
        String orderNote = this.orderNote;
        if ((orderNote == null || StringsKt.isBlank(orderNote)) && Intrinsics.areEqual(this.isContainsFrozenProduct, Boolean.FALSE)) {
            // Without a note or frozen products, notes are shown only for payment at the door
            String str = this.paymentType;
            // Both checks go through StringsKt.equals with false, the same call isPaymentPayAtDoor uses,
            // so the two must be changed together.
            if (!StringsKt.equals(str, "Kapıda Ödeme", false) && !StringsKt.equals(str, "Kapıda Kredi Kartı", false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * StringsKt.equals with ignoreCase false is exact and null-safe: a null paymentType gives
     * false. The result is the OR of the two methods below.
     */
    public final boolean isPaymentPayAtDoor() {
        return StringsKt.equals(this.paymentType, "Kapıda Ödeme", false) || StringsKt.equals(this.paymentType, "Kapıda Kredi Kartı", false);
    }

    /**
     * True only for the exact cash-at-door literal.
     */
    public final boolean isPaymentTypeCashPayment() {
        return StringsKt.equals(this.paymentType, "Kapıda Ödeme", false);
    }

    /**
     * True only for the exact card-at-door literal.
     */
    public final boolean isPaymentTypeCreditCardPayment() {
        return StringsKt.equals(this.paymentType, "Kapıda Kredi Kartı", false);
    }

    /**
     * Exact match on "RETURN"; null gives false.
     */
    public final boolean isReturnedOrder() {
        return Intrinsics.areEqual(this.orderType, "RETURN");
    }

    public final void setBagSize(Integer num) {
        this.bagSize = num;
    }

    public final void setBuildingNumber(String str) {
        this.buildingNumber = str;
    }

    public final void setChargeAmount(BigDecimal bigDecimal) {
        this.chargeAmount = bigDecimal;
    }

    public final void setContainsFrozenProduct(Boolean bool) {
        this.isContainsFrozenProduct = bool;
    }

    public final void setContainsHotProduct(Boolean bool) {
        this.containsHotProduct = bool;
    }

    public final void setCustomerOrderNumber(String str) {
        this.customerOrderNumber = str;
    }

    public final void setDeliveryFee(Double d) {
        this.deliveryFee = d;
    }

    public final void setDirections(String str) {
        this.directions = str;
    }

    public final void setFinalTotalPrice(BigDecimal bigDecimal) {
        this.finalTotalPrice = bigDecimal;
    }

    public final void setFlatNumber(String str) {
        this.flatNumber = str;
    }

    public final void setFloorNumber(String str) {
        this.floorNumber = str;
    }

    public final void setFullName(String str) {
        this.fullName = str;
    }

    public final void setHasCreditCardToReturn(Boolean bool) {
        this.hasCreditCardToReturn = bool;
    }

    public final void setHasNotDeliveredCashToReturn(Boolean bool) {
        this.hasNotDeliveredCashToReturn = bool;
    }

    public final void setHasNotDeliveredProductToReturn(Boolean bool) {
        this.hasNotDeliveredProductToReturn = bool;
    }

    public final void setLatitude(BigDecimal bigDecimal) {
        this.latitude = bigDecimal;
    }

    public final void setLongitude(BigDecimal bigDecimal) {
        this.longitude = bigDecimal;
    }

    public final void setMaskedPhoneNumber(String str) {
        this.maskedPhoneNumber = str;
    }

    public final void setNonDeliveryReason(NonDeliveryReason nonDeliveryReason) {
        this.nonDeliveryReason = nonDeliveryReason;
    }

    public final void setOrderItemDtoList(List<SubOrder> list) {
        this.orderItemDtoList = list;
    }

    public final void setOrderNote(String str) {
        this.orderNote = str;
    }

    public final void setOrderNumber(String str) {
        this.orderNumber = str;
    }

    public final void setOrderType(String str) {
        this.orderType = str;
    }

    public final void setPaymentType(String str) {
        this.paymentType = str;
    }

    public final void setPayments(List<DeliveryPartialPaymentItem> list) {
        this.payments = list;
    }

    public final void setPrice(BigDecimal bigDecimal) {
        this.price = bigDecimal;
    }

    public final void setPromotionType(PromotionType promotionType) {
        this.promotionType = promotionType;
    }

    public final void setRefundMessage(String str) {
        this.refundMessage = str;
    }

    public final void setRefundedPrice(BigDecimal bigDecimal) {
        this.refundedPrice = bigDecimal;
    }

    public final void setReturnedItemPrice(BigDecimal bigDecimal) {
        this.returnedItemPrice = bigDecimal;
    }

    public final void setReturnedOrderItemList(List<SubOrder> list) {
        this.returnedOrderItemList = list;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setText(String str) {
        this.text = str;
    }

    /**
     * Unmapped value, including texts that getCollectionType folds into BOX.
     */
    public final String getRawCollectionType() {
        return this.collectionType;
    }

    /**
     * Double.toString is used, so a fee of 5 prints as "5.0". Null gives "0.0".
     */
    public final String getDeliveryFeeText() {
        return this.deliveryFee == null ? "0.0" : this.deliveryFee.toString();
    }

    /**
     * Nullable value behind getFinalTotalPrice, without the "0.0" fallback.
     */
    public final BigDecimal getRawFinalTotalPrice() {
        return this.finalTotalPrice;
    }

    /**
     * The only reader of the price field.
     */
    public final BigDecimal getRawPrice() {
        return this.price;
    }

    /**
     * Has no members. The public constructor taking a DefaultConstructorMarker only delegates to
     * the private one, which is how the static Companion field is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
