package enums

/**
 * Push types the app treats apart; value is what the push data carries.
 */
enum class NotificationType(val value: String) {
    /**
     * The name and the value are the same, so either one matches the push data.
     */
    NEW_VIP_ORDER("NEW_VIP_ORDER")
}
