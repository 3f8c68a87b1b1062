package app.order

/**
 * Customer tier; the server sends the constant name.
 */
enum class CustomerType {
    /**
     * Renaming a constant breaks matching with the names the server sends.
     */
    VIP,
    VIPPLUS
}
