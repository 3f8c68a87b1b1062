/*
 * Holds one order as a mutable, serializable record and derives typed values from its raw string
 * codes. Collection type, partner and order kind come from exact, case-sensitive string matches,
 * so a null or unknown code yields a default instead of an error.
 */
package app.order

import enums.CollectionType
import java.io.Serializable

/**
 * The raw collection string's getter is renamed on the JVM so it does not clash with the typed
 * getCollectionType below.
 */
data class Order(
    var orderNumber : String? = null,
    var customerOrderNumber : String? = null,
    var fullName : String? = null,
    var orderType : String? = null,
    var timeSlot : String? = null,
    var deliveryDate : String? = null,
    var zoneCode : String? = null,
    var status : String? = null,
    var customerType : CustomerType? = null,
    var paymentType : String? = null,
    var storeCode : String? = null,
    var storeName : String? = null,
    var statusDescription : String? = null,
    var paymentTypeDescription : String? = null,
    var addressText : String? = null,
    @get:JvmName("getRawCollectionType") var collectionType : String? = null,
    var partner : String? = null,
    var nonDeliveryReasonCode : String? = null,
    var isContainsFrozenProduct : Boolean? = null,
    var payments : List<DeliveryPartialPaymentItem>? = null,
    val channel : String? = null,
    val promotionType : PromotionType? = null,
    val plannedDeliveryTime: String? = null,
    var deliveryFee: Double? = null,
    var containsHotProduct: Boolean? = null) : Serializable {

    // Any value other than "BAG" is treated as BOX
    fun getCollectionType(): CollectionType {
        // equals on a nullable String returns false for null, so a null code skips both branches
        // and ends as BOX.
        if (collectionType.equals("BOX")) {
            return CollectionType.BOX
        } else if (collectionType.equals("BAG")) {
            return CollectionType.BAG
        }
        return CollectionType.BOX
    }

    /**
     * Lower-case "sok" is not matched and gives NONE, as does a null partner.
     */
    val partnerType: PartnerType
        get() {
            if (partner.equals("SOK")) {
                return PartnerType.SOK
            }

            if (partner.equals("ISTEGELSIN")) {
                return PartnerType.ISTEGELSIN
            }

            return PartnerType.NONE
        }

    val isChangeOrder: Boolean
        get() {
            return orderType.equals("CHANGE")
        }

    val isReturnedOrder: Boolean
        get() {
            return orderType.equals("RETURN")
        }
    
    /**
     * Null customerType gives false here, and VIPPLUS does not count as VIP.
     */
    fun customerTypeIsVip(): Boolean {
        return customerType == CustomerType.VIP
    }

    fun customerTypeIsVipPlus(): Boolean {
        return customerType == CustomerType.VIPPLUS
    }

}
