package app.order

/**
 * Promotion applied to an order; CART is a discount on the whole cart.
 */
enum class PromotionType {
    /**
     * The only constant; any other name the server sends has no match.
     */
    CART
}
