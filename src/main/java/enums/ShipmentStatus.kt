package enums

/**
 * The state of an order on its way to the customer; the server sends the constant name.
 */
enum class ShipmentStatus {
    /**
     * The server sends these names, so renaming a constant stops its value from being read.
     */
    NEW_ORDER,
    COLLECTING,
    SEMI_COLLECTED,
    COLLECTED,
    WAITING_FOR_APPROVAL,
    ASSIGNED_TO_COURIER,
    IN_TRANSIT,
    AT_CUSTOMER_ADDRESS,
    DELIVERED,
    NOT_DELIVERED,
    ARRIVED_AT_STORE,
    NOT_FOUND
}
