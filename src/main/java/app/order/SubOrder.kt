/*
 * Describes one product line in an order and formats its price and quantity for display; a
 * quantity type of KG selects weight text, anything else counts pieces.
 */
package app.order

import java.io.Serializable
import java.math.BigDecimal

data class SubOrder(
    var productCode: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var quantity: Double? = null,
    var quantityType: String? = null,
    var productPrice: Double? = null,
    var productPriceNormal: BigDecimal? = null,
    var campaignName: String? = null,
    var isDiscounted: Boolean? = null,
    var canBePickedUpForChange: Boolean? = null,
    var changeReason: String? = null,
    var changeExplanation: String? = null
    ) : Serializable {
    /**
     * A null price renders as "null₺".
     */
    fun getPrice(): String = "${productPrice}₺"

    /**
     * True for every type except KG, including null.
     */
    fun getQuantityTypeForPiece() = quantityType != "KG"

    fun getQuantityText(): String {
        val text = StringBuilder()
        if(quantityType == "KG") {
            text.append(quantity)
            text.append(" kg")
        }else {
            // Truncates toward zero, so 2.7 shows as "2 Adet"; a null quantity prints "null Adet".
            text.append(quantity?.toInt())
            text.append(" Adet")
        }
        return text.toString()
    }

}
