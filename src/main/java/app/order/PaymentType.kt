package app.order

/**
 * How an order is paid; the server sends the constant name.
 */
enum class PaymentType {
    /**
     * Renaming a constant breaks matching with the names the server sends.
     */
    CASH_ON_DELIVERY,
    CASH_ON_DELIVERY_BY_CREDIT_CARD,
    MASTERPASS,
    PAYMENT_BY_VOUCHERS,
    WALLET,
    GIFT_CARD
}
