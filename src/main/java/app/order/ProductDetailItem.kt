package app.order

import java.io.Serializable
import java.math.BigDecimal

/**
 * Non-kilogram quantities are truncated by toInt, so 2.7 shows as 2 Adet. All fields default to
 * null.
 */
data class ProductDetailItem(
    val imageUrl: String? = null,
    val productCode: String? = null,
    val productName: String? = null,
    val productPrice: BigDecimal? = null,
    val quantity: BigDecimal? = null,
    val quantityType: String? = null,
    val status: String? = null,
    val alternativeOfOrderItemId: BigDecimal? = null
) : Serializable {
    // Kilograms keep the decimal amount, everything else is shown as a whole piece count
    @JvmName("getQuantityText")
    fun getQuantity() = if (quantityType == "KG") "$quantity Kg" else "${quantity?.toInt()} Adet"
    /**
     * Uses BigDecimal's text form, so scale survives: 12.50 shows as 12.50 ₺.
     */
    fun getPrice() = "$productPrice ₺"

}
